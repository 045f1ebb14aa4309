/*
 * Decides whether the running Unix OS is a supported release and records "true" or "false" through
 * DB2eInstallProps.setValidOS. It branches on the lower-cased os.name: AIX runs uname -vr and
 * searches its output, Linux reads a distribution release file, and Solaris reads /etc/release.
 * Each reader trims every line and joins the lines into one buffer with no separator before
 * testing for substrings. Any error during a check records "false", and on any other OS nothing is
 * recorded at all.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class UnixOSVersionCheckAction extends WizardAction 
{
	public void execute( WizardBeanEvent event )
	{

		// Get the install properties bean
		logEvent(this,"dbg","UnixOSVersionCheckAction - E");
		DB2eInstallProps db2eInstallProps = (DB2eInstallProps)getWizardTree().getBean("DB2eInstallProps");

		// Check to see if we are running on AIX so we can determine the OS version
		if (System.getProperty("os.name").toLowerCase().startsWith("aix"))
		{
			logEvent(this,"dbg","UnixOSVersionCheckAction detected AIX operating system.");

			// run uname command to determine OS version
			String[] cmd =   { "uname", "-vr" };

			try
			{
				logEvent(this,"dbg","Executing command uname -vr");

				// uname prints the release before the version, so AIX 5.3 gives "3 5"; indexOf
				// then returns 0 and the OS is recorded as valid.
				Process p = Runtime.getRuntime().exec(cmd);
				BufferedReader bfr = new BufferedReader( new InputStreamReader(p.getInputStream()));
				// All output is read before waitFor so that the child process can finish writing.
				String str = bfr.readLine();
				StringBuffer strBuf = new StringBuffer ("");

				while (str != null)
				{
					strBuf.append(str.trim());
					str = bfr.readLine();
				}
				bfr.close();

				// The exit status is only logged; the result depends solely on the text that was
				// read.
				int exitStatus = p.waitFor();

				logEvent(this,"dbg","Command exit status : " + exitStatus);

				// Valid versions of AIX are 5.3 or 6.1 
				if ((strBuf.indexOf("3 5") >= 0) || (strBuf.indexOf("1 6") >= 0))
					db2eInstallProps.setValidOS("true");
				else
					db2eInstallProps.setValidOS("false");
			}

			catch(Exception e)
			{
				// The catch on Exception also covers the IOException from exec and the
				// InterruptedException from waitFor, and both record "false".
				logEvent(this,"dbg","UnixOSVersionCheckAction exception: " + e);
				db2eInstallProps.setValidOS("false");
			}
		}

		// Check to see if we are running on Linux so we can determine the OS version
		if (System.getProperty("os.name").toLowerCase().startsWith("linux"))
		{
			logEvent(this,"dbg","UnixOSVersionCheckAction detected Linux operating system.");

			// get operating system version from the distribution release file
			File redhatReleaseFile = new File("/etc/redhat-release");
			// The Red Hat file is tested first, so when both files exist the SuSE file is never
			// read.
			File suseReleaseFile = new File("/etc/SuSE-release");
			StringBuffer strBuf = new StringBuffer ("");

			try
			{
				// Check for RHEL first
				if (redhatReleaseFile.exists())
				{
					logEvent(this,"dbg","Install found the file /etc/redhat-release.");
					BufferedReader bfr = new BufferedReader(new FileReader(redhatReleaseFile));
					String str = bfr.readLine();

					while (str != null)
					{
						strBuf.append(str.trim());
						str = bfr.readLine();
					}
					bfr.close();

					// Matches anywhere in the joined text, e.g. a first line containing "release 5
					// (" is accepted.
					if ((strBuf.indexOf("release 4") >= 0) || (strBuf.indexOf("release 5") >= 0))
						db2eInstallProps.setValidOS("true");
					else
						db2eInstallProps.setValidOS("false");
				}
				// Check for SuSe Linux
				else if (suseReleaseFile.exists())
				{
					logEvent(this,"dbg","Install found the file /etc/SuSE-release.");
					BufferedReader bfr = new BufferedReader(new FileReader(suseReleaseFile));
					String str = bfr.readLine();

					while (str != null)
					{
						strBuf.append(str.trim());
						str = bfr.readLine();
					}
					bfr.close();

					// The spacing must be exact: a line "VERSION = 10" matches, but "VERSION=10"
					// does not.
					if ((strBuf.indexOf("VERSION = 9") >= 0) || (strBuf.indexOf("VERSION = 10") >= 0))
						db2eInstallProps.setValidOS("true");
					else
						db2eInstallProps.setValidOS("false");
				}
				// Neither RHEL or SuSE are installed
				else
					db2eInstallProps.setValidOS("false");
			}
			catch(IOException e)
			{
				// A read failure is logged at error level and still records "false".
				logEvent(this,"err","UnixOSVersionCheckAction - exception" + e);
				db2eInstallProps.setValidOS("false");
			}

		}

		// Check to see if we are running on Solaris so we can determine the OS version
		else if (System.getProperty("os.name").toLowerCase().startsWith("sunos"))
		{
			logEvent(this,"dbg","UnixOSVersionCheckAction detected Solaris operating system.");

			// get operating system version from /etc/release file
			File releaseFile = new File("/etc/release");
			StringBuffer strBuf = new StringBuffer ("");

			try
			{
				if (releaseFile.exists())
				{
					logEvent(this,"dbg","Install found the file /etc/release.");
					BufferedReader bfr = new BufferedReader(new FileReader(releaseFile));
					String str = bfr.readLine();
	
					while (str != null)
					{
						strBuf.append(str.trim());
						str = bfr.readLine();
					}
					bfr.close();
	
					// Only text containing "Solaris 10" is accepted; every other release records
					// "false".
					if ((strBuf.indexOf("Solaris 10") >= 0))
						db2eInstallProps.setValidOS("true");
					else
						db2eInstallProps.setValidOS("false");
				}
				else
				{
						db2eInstallProps.setValidOS("false");
				}
			}
			catch(IOException e)
			{
				logEvent(this,"err","UnixOSVersionCheckAction - exception" + e);
				db2eInstallProps.setValidOS("false");
			}

		}

		logEvent(this,"dbg","UnixOSVersionCheckAction - X");
	}

	public void build( WizardBuilderSupport builder )
	{
		super.build(builder);
	}
}
