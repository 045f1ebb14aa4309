/*
 * Holds the install log path for the failed-install panel; the Swing implementation resolves the
 * path and shows the file's contents.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardPanel;

/**
* This is an informational panel that is presented when the DB2 install has failed. The 
* log file location is passed into the panel and then read and presented.
*/
public class DB2InstallFailedPanel extends WizardPanel
{
	private String installLog = "";

    public DB2InstallFailedPanel()
    {
        super();
        setDescription("DB2 install failed Panel");
    }

	public String getInstallLog()
	{
		return installLog;
	}

	public void setInstallLog(String log)
    {
		installLog = log;
	}
}
