/*
 * Stand-in for the commercial wizard framework: file checks on the real file system.
 */
package com.installshield.wizard.service.file;

import com.installshield.wizard.service.ServiceException;

import java.io.File;

public class FileService
{
    public boolean fileExists(String path) throws ServiceException
    {
        return new File(path).exists();
    }

    public boolean isDirectoryWritable(String path) throws ServiceException
    {
        File dir = new File(path);
        return dir.isDirectory() && dir.canWrite();
    }
}
