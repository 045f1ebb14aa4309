/*
 * Collects the port numbers listed in the system services file into db2eConfigProps.ports. On
 * Windows the file lives under the system root taken from DB2eInstallProps; elsewhere it is
 * /etc/services.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;

public class RetrievePortsAction extends WizardAction {

	public void execute(WizardBeanEvent e) {
		DB2eInstallProps db2eConfigProps = (DB2eInstallProps) getWizardTree().getBean("DB2eInstallProps");
		logEvent(this, "dbg", "Executing RetrievePortsAction");
		String servicesFile = "";
		
		if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
			servicesFile =  db2eConfigProps.getWin32SystemRoot() + "\\system32\\drivers\\etc\\services";
		} else {
			servicesFile = "/etc/services";
		}

		try {
			BufferedReader bufIn = new BufferedReader(new FileReader(servicesFile));
			String line;
			while ( (line = bufIn.readLine()) != null) {
				// Comment lines starting with # and blank lines carry no entry.
				if (line.startsWith("#") || line.trim().equals("") ) continue;
				StringTokenizer strTkn = new StringTokenizer(line);
				// A line with a single token names no port.
				if (strTkn.countTokens() < 2) continue;
				strTkn.nextToken();
				String portAndProtocol = strTkn.nextToken();
				String port;
				// The second token is port/protocol, so "50000/tcp" yields "50000"; a token
				// without a slash is taken whole.
				if (portAndProtocol.indexOf("/") >= 0) {
					port = portAndProtocol.substring(0,portAndProtocol.indexOf('/'));
				} else {
					port = portAndProtocol;
				}
				db2eConfigProps.ports.add(port);
			}
			bufIn.close();
		}
		catch (Exception ex) { 
			logEvent(this, "err", ex);
		}
		logEvent(this, "dbg", "Exiting RetrievePortsAction");
	}
}
