/*
 * Decides whether the wizard step guarded by this condition should run by reading the install
 * status of the root software object in the product tree. It evaluates false only when that status
 * marks a rolled-back install, and true in every other case, including when the product service
 * cannot be reached.
 */
package com.ibm.db2e.install;

import com.installshield.product.GenericSoftwareObject;
import com.installshield.product.ProductTree;
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.service.ServiceException;

public class InstallStatusCondition extends WizardBeanCondition {

	public boolean evaluateTrueCondition() {
		logEvent(this, "dbg", "Executing InstallStatusCondition");
		try {
			// ok we have the productService
			ProductService ps = (ProductService) getWizardBean().getServices().getService("productService");
			// -> ok we have the product.xml in a software object
			ProductTree pt = ps.getSoftwareObjectTree("/product.xml");
			// -> ok we can ask for the install status property
			GenericSoftwareObject gso = (GenericSoftwareObject) pt.getRoot();

			// status 4 or 5: install was rolled back after cancellation or failure
			if (gso.getInstallStatus() == 4 || gso.getInstallStatus() == 5) {
				logEvent(this, "msg1", "InstallAction was rolled back due to cancellation or failure");
				logEvent(this, "dbg", "Exiting InstallStatusCondition");
				return false;
			}
		} catch (ServiceException se) {
			logEvent(this, "err", se.toString());
		}
		logEvent(this, "dbg", "Exiting InstallStatusCondition : true");
		return true;
	}

	public String defaultName() {
		return "Check Install Action Failed";
	}

	public String describe() {
		return "Condition that checks the status of product tree.";
	}
}
