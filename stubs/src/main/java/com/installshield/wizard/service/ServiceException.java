/*
 * Stand-in for the commercial wizard framework: the error a wizard service reports.
 */
package com.installshield.wizard.service;

public class ServiceException extends Exception
{
    public ServiceException(String message)
    {
        super(message);
    }
}
