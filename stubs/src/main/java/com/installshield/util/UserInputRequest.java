/*
 * Stand-in for the commercial wizard framework: a question put to the user, with its options and
 * the default one.
 */
package com.installshield.util;

public class UserInputRequest
{
    private String title;
    private String prompt;
    private String[] options;
    private String defaultOption;

    public UserInputRequest(String title, String prompt, String[] options, String defaultOption)
    {
        this.title = title;
        this.prompt = prompt;
        this.options = options;
        this.defaultOption = defaultOption;
    }

    public String getTitle()
    {
        return title;
    }

    public String getPrompt()
    {
        return prompt;
    }

    public String[] getOptions()
    {
        return options;
    }

    public String getDefaultOption()
    {
        return defaultOption;
    }
}
