/*
 * Sets the installLocation property in /product.xml through the product service to defaultPath
 * after resolveString has been applied to it. The wizard sets defaultPath through the getter and
 * setter pair before execute runs, and any service error is only logged.
 */
package com.ibm.db2e.install;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

public class UpdateDefaultPathAction extends WizardAction 
{
	/**
	 * Holds the unresolved value; it is resolved only when execute runs and is empty by default.
	 */
	String defaultPath = "";
	
	public void execute(WizardBeanEvent event) 
	{
        logEvent(this,"dbg","Executing UpdateDefaultPathAction");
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

		//Set install location property. 
		try 
		{
			ps.setProductBeanProperty("/product.xml", null, "installLocation", resolveString(defaultPath) );
		} 
		catch( ServiceException se ) 
		{
			logEvent( this, "err", se);
		}				
        logEvent(this,"dbg","Exiting UpdateDefaultPathAction");
		
	}
    
    public void build( WizardBuilderSupport builder )
    {
        super.build(builder);
    }

	public String getDefaultPath()
	{
		return defaultPath;
	}
	
	public void setDefaultPath( String path ) 
	{
		this.defaultPath = path;
	}
    
}
