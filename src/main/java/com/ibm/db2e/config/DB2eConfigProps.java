/*
 * Holds the settings that UpdateDistributedServerConfigPropertiesAction writes into the server's
 * configuration file, in one wizard bean looked up by the bean id DB2eConfigProps. Every field is
 * a plain string that starts empty, never null, and is read and written through a matching get/set
 * pair; the wizard fills them through the setters, for example from
 * -W DB2eConfigProps.<property>=value lines of an options file.
 */
package com.ibm.db2e.config;

import com.installshield.wizard.WizardAction;

/**
 * A container for the configuration properties of an installed server.
 * 
 */
public class DB2eConfigProps extends WizardAction
{
   private String installLocation = "";
   private String dsyctldbUser = "";
   private String dsyctldbPassword = "";
   private String remoteHost = "";
   private String remoteConnectionPort = "";
   private String ip = "";
   private String serverName = "";
   private String instance = "";
   private String instanceLang = "";
   private String serverport = "";
   private String sslport = "";
   private String soapport = "";
   private String bootport = "";
   private String startWindowsService = "";
   private String winAdminUser = "";
   private String winAdminPassword = "";

   public String getInstallLocation()
   {
      return installLocation;
   }

   public void setInstallLocation(String value)
   {
      this.installLocation = value;
   }

   public String getDsyctldbUser()
   {
      return dsyctldbUser;
   }

   public void setDsyctldbUser(String value)
   {
      this.dsyctldbUser = value;
   }

   public String getDsyctldbPassword()
   {
      return dsyctldbPassword;
   }

   public void setDsyctldbPassword(String value)
   {
      this.dsyctldbPassword = value;
   }

   public String getRemoteHost()
   {
      return remoteHost;
   }

   public void setRemoteHost(String value)
   {
      this.remoteHost = value;
   }

   public String getRemoteConnectionPort()
   {
      return remoteConnectionPort;
   }

   public void setRemoteConnectionPort(String value)
   {
      this.remoteConnectionPort = value;
   }

   public String getIp()
   {
      return ip;
   }

   public void setIp(String value)
   {
      this.ip = value;
   }

   public String getServerName()
   {
      return serverName;
   }

   public void setServerName(String value)
   {
      this.serverName = value;
   }

   public String getInstance()
   {
      return instance;
   }

   public void setInstance(String value)
   {
      this.instance = value;
   }

   public String getInstanceLang()
   {
      return instanceLang;
   }

   public void setInstanceLang(String value)
   {
      this.instanceLang = value;
   }

   public String getServerport()
   {
      return serverport;
   }

   public void setServerport(String value)
   {
      this.serverport = value;
   }

   public String getSslport()
   {
      return sslport;
   }

   public void setSslport(String value)
   {
      this.sslport = value;
   }

   public String getSoapport()
   {
      return soapport;
   }

   public void setSoapport(String value)
   {
      this.soapport = value;
   }

   public String getBootport()
   {
      return bootport;
   }

   public void setBootport(String value)
   {
      this.bootport = value;
   }

   public String getStartWindowsService()
   {
      return startWindowsService;
   }

   public void setStartWindowsService(String value)
   {
      this.startWindowsService = value;
   }

   public String getWinAdminUser()
   {
      return winAdminUser;
   }

   public void setWinAdminUser(String value)
   {
      this.winAdminUser = value;
   }

   public String getWinAdminPassword()
   {
      return winAdminPassword;
   }

   public void setWinAdminPassword(String value)
   {
      this.winAdminPassword = value;
   }
}
