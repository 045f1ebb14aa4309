/*
 * Stand-in for the commercial wizard framework: the text of the option the user chose.
 */
package com.installshield.util;

public class UserInputResponse
{
    private String response;

    public UserInputResponse(String response)
    {
        this.response = response;
    }

    public String getResponse()
    {
        return response;
    }
}
