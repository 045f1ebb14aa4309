/*
 * Prepares the text of the pre-install summary each time the panel is about to be shown. It marks
 * a fixed set of product features visible, asks the product service for a text summary of
 * /product.xml, then hides those features again, leaving them hidden afterwards. It also records
 * whether a response file is being created; PreInstallSummaryPanelSwingImpl reads that flag
 * together with the summary text.
 */
package com.ibm.db2e.install;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.service.ServiceException;

import java.util.Properties;

public class PreInstallSummaryPanel extends WizardPanel {
	/**
	 * Holds "true" or "false" once queryEnter has run; empty before that.
	 */
	private String showResponseFile="";
	private final String productURL = "/product.xml";
	/**
	 * Reused across entries and handed by reference to the Swing view, so it is emptied rather
	 * than replaced.
	 */
	private StringBuffer summaryMsg = new StringBuffer();

	public boolean queryEnter(WizardBeanEvent e) {

		logEvent(this, "dbg", "PreInstallSummaryPanel queryEnter() E");
		
		DB2eInstallProps db2eConfigProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");
		
		// clear the current msg list
		int length = summaryMsg.length();
		// Clearing first stops a second visit from appending a second copy of the summary.
		summaryMsg.delete(0, length);

		logEvent(this, "dbg", "queryEnter");

		ProductService ps=null;
		try {
			ps = (ProductService)getService("productService");
		} catch (ServiceException se) {
			logEvent(this, "err", se);
		}

		// Without the product service the features and the summary are left untouched.
		if (ps != null) try{
				// These features are made visible just for the getProductSummary call below and
				// hidden again right after it.
				ps.setProductBeanProperty(productURL,"SampleFeature","visible",new Boolean("true"));
				ps.setProductBeanProperty(productURL,"DB2eSyncServerWindowsFeature","visible",new Boolean("true"));
				ps.setProductBeanProperty(productURL,"DB2eSyncServerUnixFeature","visible",new Boolean("true"));
				ps.setProductBeanProperty(productURL,"BobcatFeature","visible",new Boolean("true"));
				ps.setProductBeanProperty(productURL,"DB2eSyncServerUDBFeature","visible",new Boolean("true"));
				ps.setProductBeanProperty(productURL,"DB2eConfiguratorFeature","visible",new Boolean("true"));
				ps.setProductBeanProperty(productURL,"DB2eLocalizedResourcesFeature","visible",new Boolean("true"));
		}catch (ServiceException se) {
			logEvent(this, "err", se);
		}			
		
		// Any value other than exactly "true" counts as false.
		if(db2eConfigProps.getCreateResponseFile().equals("true")){
			showResponseFile="true";
		} else {
			showResponseFile="false";
		}
		
		logEvent(this, "dbg", "InstallActionsPanel returned : " + showResponseFile);

		if (ps != null) try {
			Properties summary = ps.getProductSummary(productURL, 1 , "text");
			// If the summary call fails, the buffer stays empty and the view shows no summary
			// text.
			summaryMsg.append(resolveString(summary.getProperty("summary.msg")));
		} catch(ServiceException se) {
			logEvent(this, "err", se);
	    }
		if (ps != null) try{
				ps.setProductBeanProperty(productURL,"SampleFeature","visible",new Boolean("false"));
				ps.setProductBeanProperty(productURL,"DB2eSyncServerWindowsFeature","visible",new Boolean("false"));
				ps.setProductBeanProperty(productURL,"DB2eSyncServerUnixFeature","visible",new Boolean("false"));
				ps.setProductBeanProperty(productURL,"BobcatFeature","visible",new Boolean("false"));
				ps.setProductBeanProperty(productURL,"DB2eSyncServerUDBFeature","visible",new Boolean("false"));
				ps.setProductBeanProperty(productURL,"DB2eConfiguratorFeature","visible",new Boolean("false"));
				ps.setProductBeanProperty(productURL,"DB2eLocalizedResourcesFeature","visible",new Boolean("false"));
		}catch (ServiceException se) {
			logEvent(this, "err", se);
		}			

		logEvent(this, "dbg", "PreInstallSummaryPanel queryEnter() X");
		return true;
	}


	public String getShowResponseFile() {
		return showResponseFile;
	}

	public void setShowResponseFile(String showResponseFile) {
		this.showResponseFile = showResponseFile;
	}

	public StringBuffer getSummaryMsg() {
		return summaryMsg;
	}

	public void setSummaryMsg(StringBuffer summaryMsg) {
		this.summaryMsg = summaryMsg;
	}
}
