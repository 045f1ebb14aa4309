/*
 * Stand-in for the commercial wizard framework: the current user is an administrator when the
 * user.name system property is root.
 */
package com.installshield.wizard.service.security;

import com.installshield.wizard.service.ServiceException;

public class SecurityService
{
    public boolean isCurrentUserAdmin() throws ServiceException
    {
        return "root".equals(System.getProperty("user.name"));
    }
}
