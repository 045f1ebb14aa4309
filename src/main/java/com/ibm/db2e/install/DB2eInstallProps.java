/*
 * Holds the installer's shared settings in one wizard bean, and every field in it is a plain
 * string read and written through a matching get/set pair. Other wizard beans look it up by its
 * bean id and copy values into it; the logon panel, for instance, stores the chosen user name and
 * password here once its form passes its checks. Yes/no settings are kept as the text "true" or
 * "false" rather than as booleans. Every field starts non-null with a default, so a getter called
 * before any setter returns that default. No setter validates or converts its input, so whatever
 * string is passed, null included, comes back unchanged from the getter.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;

import java.util.Vector;

/**
 * A container for the install properties shared by the wizard beans
 * of the DB2e installation.
 * 
 */
public class DB2eInstallProps extends WizardAction
{
   /**
    * Run time and run date start empty, and no method in this class fills them, so they stay empty
    * until a caller sets them.
    */
   private String runtime = "";
   private String rundate = "";
   /**
    * Text flag defaulting to "false"; it changes only through setDb2NotFound.
    */
   private String db2NotFound = "false";
   /**
    * The next four fields keep version, release, modification and fix pack as separate strings,
    * all empty by default, so a caller comparing levels must read and combine each part itself.
    */
   private String db2Version = "";
   private String db2Release = "";
   private String db2Modification = "";
   private String db2Fixpack = "";
   /**
    * The build date starts empty, but the version parts below default to "0", "9", "1" and "0", so
    * their getters return those digits as text even if nothing is ever set. A caller that parses
    * them as numbers must handle non-numeric text, because the setters accept any string.
    */
   private String dsyBuildDate = "";
   private String dsyVrmSuffix = "0";
   private String dsyVersion = "9";
   private String dsyRelease = "1";
   private String dsyMod = "0";
   private String dsyPackageType = "";
   private String win32SystemRoot = "";
   /**
    * Held as text, so "true".equals(getIsSilent()) is case-sensitive but null-safe, while
    * getIsSilent().equals("true") throws NullPointerException if null was ever passed to the
    * setter; the same holds for every flag here.
    */
   private String isSilent = "false";
   private String installLocale = "";
   private String udbDir = "";
   /**
    * Starts at "true", unlike the neighbouring flags, which start at "false", so this value reads
    * as usable unless a setter says otherwise.
    */
   private String isDB2Usuable = "true";
   private String netUsuable = "false";

   /**
    * Paths and version strings start as an empty string rather than null, so an empty value is
    * what marks them as unset.
    */
   private String vsVersion = "";
   private String vsPath = "";
   private String db2Path = "";
   /**
    * createResponseFile starts at "false" and install at "true". The path of the response file
    * itself is kept separately in responseFile.
    */
   private String createResponseFile = "false";
   private String install = "true";
   private String embeddedUDB = "false";

   /**
    * The three account blocks (das, db2, fence) each keep a name, password, group and home
    * directory as separate strings, all empty by default; only the db2 block also has a port.
    */
   private String dasInstance = "";
   private String dasInstancePassword = "";
   private String dasInstanceGroup = "";
   private String dasInstanceHome = "";

   private String db2Instance = "";
   private String db2InstancePassword = "";
   private String db2InstanceGroup = "";
   private String db2InstanceHome = "";
   /**
    * The port is kept as text with the default "50000". setDb2InstancePort stores any string, so
    * no numeric or range check happens in this class.
    */
   private String db2InstancePort = "50000";

   private String fenceInstance = "";
   private String fenceInstancePassword = "";
   private String fenceInstanceGroup = "";
   private String fenceInstanceHome = "";

   /**
    * EmbeddedDB2LogonPanel.queryExit writes these two fields after its password-match and length
    * checks pass; until some caller sets them they stay empty.
    */
   private String db2User = "";
   private String db2Password = "";
   private String responseFile = "";
   /**
    * Holds a directory path given through setProgramsFileDir; it is empty until then.
    */
   private String programsFileDir = "";

   StringBuffer errMsg = new StringBuffer();

   //Setup type
   private String setupType = "typical";

   /**
    * Feature selection strings, empty by default and replaced whole by their setters.
    */
   private String DB2eClientFeature = "";
   private String DB2eServerFeature = "";
   private String DB2eDocumentationFeature = "";
   private String DB2eEngineClientFeature = "";
   private String DB2eDEDocumentationFeature = "";

   /**
    * Text flag defaulting to "false"; getMod and setMod pass it through unchanged.
    */
   private String mod = "false";

   /**
    * Empty until setValidOS is called; the class never computes it.
    */
   private String validOS = "";

   //shortcut properties
   private String createShortcuts = "true";
   /**
    * The default shortcut folder is a relative path that uses forward slashes. setShortcutFolder
    * replaces the whole path, and it is stored independently of createShortcuts, which defaults to
    * "true".
    */
   private String shortcutFolder = "IBM WebSphere/WebSphere Everyplace Deployment/DB2 Everyplace Sync";
	
	Vector ports = new Vector(0);
	

   public String getDb2Modification()
   {
      return db2Modification;
   }

   public String getDb2NotFound()
   {
       return db2NotFound;
   }

   public String getDb2Path()
   {
      return db2Path;
   }

   public String getDb2Release()
   {
      return db2Release;
   }

   public String getDb2Version()
   {
      return db2Version;
   }

   public String getDsyBuildDate()
   {
      return dsyBuildDate;
   }

   public String getDsyMod()
   {
      return dsyMod;
   }

   public String getDsyPackageType()
   {
      return dsyPackageType;
   }

   public String getDsyRelease()
   {
      return dsyRelease;
   }

   public String getDsyVersion()
   {
      return dsyVersion;
   }

   public String getDsyVrmSuffix()
   {
      return dsyVrmSuffix;
   }

   public String getInstallLocale()
   {
      return installLocale;
   }

   public String getIsDB2Usuable()
   {
      return isDB2Usuable;
   }

   public String getIsSilent()
   {
      return isSilent;
   }

   public String getNetUsuable()
   {
      return netUsuable;
   }

   public String getRundate()
   {
      return rundate;
   }

   public String getRuntime()
   {
      return runtime;
   }

   public String getUdbDir()
   {
      return udbDir;
   }

   public String getVsPath()
   {
      return vsPath;
   }

   public String getVsVersion()
   {
      return vsVersion;
   }

   public String getWin32SystemRoot()
   {
      return win32SystemRoot;
   }

   public void setDb2Modification(String value)
   {
      this.db2Modification = value;
   }

   public void setDb2NotFound(String value)
   {
      // Stores the text as given; no normalising of case or of null takes place.
      this.db2NotFound = value;
   }

   public void setDb2Path(String value)
   {
      this.db2Path = value;
   }

   public void setDb2Release(String value)
   {
      this.db2Release = value;
   }

   public void setDb2Version(String value)
   {
      this.db2Version = value;
   }

   public void setDsyBuildDate(String value)
   {
      this.dsyBuildDate = value;
   }

   public void setDsyMod(String value)
   {
      this.dsyMod = value;
   }

   public void setDsyPackageType(String value)
   {
      this.dsyPackageType = value;
   }

   public void setDsyRelease(String value)
   {
      this.dsyRelease = value;
   }

   public void setDsyVersion(String value)
   {
      this.dsyVersion = value;
   }

   public void setDsyVrmSuffix(String value)
   {
      this.dsyVrmSuffix = value;
   }

   public void setInstallLocale(String value)
   {
      this.installLocale = value;
   }

   public void setIsDB2Usuable(String value)
   {
      // Accepts any text, so a value such as "yes" is stored as is and will not equal "true".
      this.isDB2Usuable = value;
   }

   public void setIsSilent(String value)
   {
      this.isSilent = value;
   }

   public void setNetUsuable(String value)
   {
      this.netUsuable = value;
   }

   public void setRundate(String value)
   {
      this.rundate = value;
   }

   public void setRuntime(String value)
   {
      this.runtime = value;
   }

   public void setUdbDir(String value)
   {
      this.udbDir = value;
   }

   public void setVsPath(String value)
   {
      this.vsPath = value;
   }

   public void setVsVersion(String value)
   {
      this.vsVersion = value;
   }

   public void setWin32SystemRoot(String value)
   {
      this.win32SystemRoot = value;
   }

   public String getCreateResponseFile()
   {
      return createResponseFile;
   }

   public String getInstall()
   {
      return install;
   }

   public void setCreateResponseFile(String value)
   {
      this.createResponseFile = value;
   }

   public void setInstall(String value)
   {
      this.install = value;
   }

   /**
    * Returns the embeddedUDB
    */
   public String getEmbeddedUDB()
   {
      return embeddedUDB;
   }

   /**
    * Sets the embeddedUDB
    * @param value The embeddedUDB to set
    */
   public void setEmbeddedUDB(String value)
   {
      this.embeddedUDB = value;
   }

   /**
    * Returns the dasInstance
    */
   public String getDasInstance()
   {
      return dasInstance;
   }

   /**
    * Returns the dasInstanceGroup
    */
   public String getDasInstanceGroup()
   {
      return dasInstanceGroup;
   }

   /**
    * Returns the dasInstanceHome
    */
   public String getDasInstanceHome()
   {
      return dasInstanceHome;
   }

   /**
    * Returns the dasInstancePassword
    */
   public String getDasInstancePassword()
   {
      return dasInstancePassword;
   }

   /**
    * Returns the db2InstanceGroup
    */
   public String getDb2InstanceGroup()
   {
      return db2InstanceGroup;
   }

   /**
    * Returns the db2InstanceHome
    */
   public String getDb2InstanceHome()
   {
      return db2InstanceHome;
   }

   /**
    * Returns the fenceInstance
    */
   public String getFenceInstance()
   {
      return fenceInstance;
   }

   /**
    * Returns the fenceInstanceGroup
    */
   public String getFenceInstanceGroup()
   {
      return fenceInstanceGroup;
   }

   /**
    * Returns the fenceInstanceHome
    */
   public String getFenceInstanceHome()
   {
      return fenceInstanceHome;
   }

   /**
    * Returns the fenceInstancePassword
    */
   public String getFenceInstancePassword()
   {
      return fenceInstancePassword;
   }

   /**
    * Sets the dasInstance
    * @param value The dasInstance to set
    */
   public void setDasInstance(String value)
   {
      this.dasInstance = value;
   }

   /**
    * Sets the dasInstanceGroup
    * @param value The dasInstanceGroup to set
    */
   public void setDasInstanceGroup(String value)
   {
      this.dasInstanceGroup = value;
   }

   /**
    * Sets the dasInstanceHome
    * @param value The dasInstanceHome to set
    */
   public void setDasInstanceHome(String value)
   {
      this.dasInstanceHome = value;
   }

   /**
    * Sets the dasInstancePassword
    * @param value The dasInstancePassword to set
    */
   public void setDasInstancePassword(String value)
   {
      this.dasInstancePassword = value;
   }

   /**
    * Sets the db2InstanceGroup
    * @param value The db2InstanceGroup to set
    */
   public void setDb2InstanceGroup(String value)
   {
      this.db2InstanceGroup = value;
   }

   /**
    * Sets the db2InstanceHome
    * @param value The db2InstanceHome to set
    */
   public void setDb2InstanceHome(String value)
   {
      this.db2InstanceHome = value;
   }

   /**
    * Sets the fenceInstance
    * @param value The fenceInstance to set
    */
   public void setFenceInstance(String value)
   {
      this.fenceInstance = value;
   }

   /**
    * Sets the fenceInstanceGroup
    * @param value The fenceInstanceGroup to set
    */
   public void setFenceInstanceGroup(String value)
   {
      this.fenceInstanceGroup = value;
   }

   /**
    * Sets the fenceInstanceHome
    * @param value The fenceInstanceHome to set
    */
   public void setFenceInstanceHome(String value)
   {
      this.fenceInstanceHome = value;
   }

   /**
    * Sets the fenceInstancePassword
    * @param value The fenceInstancePassword to set
    */
   public void setFenceInstancePassword(String value)
   {
      this.fenceInstancePassword = value;
   }

   /**
    * Returns the responseFile
    */
   public String getResponseFile()
   {
      return responseFile;
   }

   /**
    * Sets the responseFile
    * @param value The responseFile to set
    */
   public void setResponseFile(String value)
   {
      this.responseFile = value;
   }

   /**
    * Returns the db2InstancePort
    */
   public String getDb2InstancePort()
   {
      // Returns "50000" until setDb2InstancePort replaces it.
      return this.db2InstancePort;
   }

   /**
    * Sets the db2InstancePort
    * @param value The db2InstancePort to set
    */
   public void setDb2InstancePort(String value)
   {
      this.db2InstancePort = value;
   }

   /**
    * Returns the programsFileDir
    */
   public String getProgramsFileDir()
   {
      return programsFileDir;
   }

   /**
    * Sets the programsFileDir
    * @param value The file path for the Program Files dir
    */
   public void setProgramsFileDir(String value)
   {
      this.programsFileDir = value;
   }

   /**
    * Returns the setupType
    */
   public String getSetupType()
   {
      return setupType;
   }

   /**
    * Sets the setupType
    * @param value The degree of install
    */
   public void setSetupType(String value)
   {
      this.setupType = value;
   }

   /**
    * Returns the DB2eClientFeature
    */
   public String getDB2eClientFeature()
   {
      return DB2eClientFeature;
   }

   /**
    * Returns the DB2eDocumentationFeature
    */
   public String getDB2eDocumentationFeature()
   {
      return DB2eDocumentationFeature;
   }

   /**
    * Returns the DB2eServerFeature
    */
   public String getDB2eServerFeature()
   {
      return DB2eServerFeature;
   }

   /**
    * Sets the DB2eClientFeature
    * @param value The DB2eClientFeature to set
    */
   public void setDB2eClientFeature(String value)
   {
      this.DB2eClientFeature = value;
   }

   /**
    * Sets the DB2eDocumentationFeature
    * @param value The DB2eDocumentationFeature to set
    */
   public void setDB2eDocumentationFeature(String value)
   {
      this.DB2eDocumentationFeature = value;
   }

   /**
    * Sets the DB2eServerFeature
    * @param value The DB2eServerFeature to set
    */
   public void setDB2eServerFeature(String value)
   {
      this.DB2eServerFeature = value;
   }

   /**
    * Returns the db2Instance
    */
   public String getDb2Instance()
   {
      return db2Instance;
   }

   /**
    * Returns the db2Instance password
    */
   public String getDb2InstancePassword()
   {
      return db2InstancePassword;
   }

   /**
    * Sets the db2Instance
    * @param value The db2Instance to set
    */
   public void setDb2Instance(String value)
   {
      this.db2Instance = value;
   }

   /**
    * Sets the db2Instance password
    * @param value The db2Instance password to set
    */
   public void setDb2InstancePassword(String value)
   {
      this.db2InstancePassword = value;
   }

   /**
    * Returns the db2Password
    */
   public String getDb2Password()
   {
      return db2Password;
   }

   /**
    * Returns the db2User
    */
   public String getDb2User()
   {
      return db2User;
   }

   /**
    * Sets the db2Password
    * @param value The db2Password to set
    */
   public void setDb2Password(String value)
   {
      this.db2Password = value;
   }

   /**
    * Sets the db2User
    * @param value The db2User to set
    */
   public void setDb2User(String value)
   {
      this.db2User = value;
   }

   /**
    * Returns the mod flag - true or false
    */
   public String getMod()
   {
      return mod;
   }

   /**
    * Sets the mod flag
    * @param value true or false
    */
   public void setMod(String value)
   {
      this.mod = value;
   }

   /**
    * Returns the db2Fixpack
    */
   public String getDb2Fixpack()
   {
      return db2Fixpack;
   }

   /**
    * The parameter has the same name as the field, so the this. qualifier is required; without it
    * the assignment would only overwrite the parameter and the field would keep its old value.
    */
   public void setDb2Fixpack(String db2Fixpack)
   {
      this.db2Fixpack = db2Fixpack;
   }

   /**
    * Returns the validOS
    */
   public String getValidOS()
   {
      return this.validOS;
   }

   /**
    * Sets the validOS
    * @param value The validOS to set
    */
   public void setValidOS(String value)
   {
      this.validOS = value;
   }


   /**
    * Returns the createShortcuts
    */
   public String getCreateShortcuts()
   {
      return this.createShortcuts;
   }

   /**
    * Sets the createShortcuts
    * @param value The createShortcuts to set
    */
   public void setCreateShortcuts(String value)
   {
      this.createShortcuts = value;
   }

   /**
    * Returns the shortcutFolder
    */
   public String getShortcutFolder()
   {
      return this.shortcutFolder;
   }

   /**
    * Sets the shortcutFolder
    * @param value The shortcutFolder to set
    */
   public void setShortcutFolder(String value)
   {
      // Any string is kept as is, including an empty one; the separate createShortcuts flag is not
      // touched.
      this.shortcutFolder = value;
   }
   		
}
