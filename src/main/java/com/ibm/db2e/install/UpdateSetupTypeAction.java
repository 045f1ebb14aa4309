/*
 * Pushes the setup choices held in DB2eInstallProps into the install. It first sets the
 * SetupTypePanel's selected setup type id, then sets the "active" property of the three feature
 * beans in /product.xml through the product service's retained-property call. Both beans are
 * looked up by name in the wizard tree.
 */
package com.ibm.db2e.install;

import com.installshield.product.service.product.ProductService;
import com.installshield.product.wizardbeans.SetupTypePanel;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;

public class UpdateSetupTypeAction extends WizardAction 
{
	public void execute(WizardBeanEvent event) 
	{
		DB2eInstallProps db2eInstallProps = (DB2eInstallProps)getWizardTree().getBean("DB2eInstallProps");
		SetupTypePanel setupPanel = (SetupTypePanel)getWizardTree().getBean("SetupTypePanel");

        logEvent(this,"dbg","Setting setup type to: " + db2eInstallProps.getSetupType());
		// Sets the id before the service lookup, so it still takes effect when that lookup fails.
		setupPanel.setSelectedSetupTypeId(db2eInstallProps.getSetupType());        
        ProductService ps = null;
		
		// get the product service
		try 
		{
			ps = (ProductService)getService( "productService");
		} 
		catch( ServiceException se ) 
		{
			logEvent( this, "err", se );
			return;
		}

		//Set feature activation properties. 
		try 
		{
            // Logs the three feature values before they are applied.
            logEvent(this,"dbg","Setting DB2eClientFeature to: " + db2eInstallProps.getDB2eClientFeature());
            logEvent(this,"dbg","Setting DB2eServerFeature to: " + db2eInstallProps.getDB2eServerFeature());
            logEvent(this,"dbg","Setting DB2eDocumentationFeature to: " + db2eInstallProps.getDB2eDocumentationFeature());

			// The three calls run in this order, and a ServiceException from any one of them skips
			// the calls after it.
			ps.setRetainedProductBeanProperty("/product.xml", "DB2eClientFeature", "active", db2eInstallProps.getDB2eClientFeature() );
			ps.setRetainedProductBeanProperty("/product.xml", "DB2eServerFeature", "active", db2eInstallProps.getDB2eServerFeature() );
			ps.setRetainedProductBeanProperty("/product.xml", "DB2eDocumentationFeature", "active", db2eInstallProps.getDB2eDocumentationFeature() );

		} 
		catch( ServiceException se ) 
		{
			logEvent( this, "err", se);
		}
	}
}
