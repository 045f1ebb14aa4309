/*
 * Relabels one of the wizard's navigation buttons when it runs. A buttonType of "next", in any
 * letter case, selects the Next button, and any other value, including the empty default, selects
 * Cancel. The text and mnemonic are passed through resolveString first, and only the first
 * character of the resolved mnemonic is used.
 */
package com.ibm.db2e.install;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.swing.SwingWizardUI;

import javax.swing.JButton;

/**
 * 
 * ChangeButtonTextAction
 * 
 * This action changes the text and mnemonic of the next or cancel
 * button, obtained from the NavigationController.
 * 
 */
public class ChangeButtonTextAction extends WizardAction
{

    private String buttonText = "";
    private String buttonType = "";
    private String mnemonic = "";

    /**
     * Default constructor.
     */
    public ChangeButtonTextAction() 
    {
    }

    public void execute( WizardBeanEvent event )
    {
        // The cast means this action works only when the wizard uses the Swing user interface.
        SwingWizardUI ui = (SwingWizardUI) getWizard().getUI();

        JButton button = null;

     	if( getButtonType().toLowerCase().equals("next") )
		{
		    button = (JButton) ui.getNavigationController().next();
		}
		else
		{
		    button = (JButton) ui.getNavigationController().cancel();
		}

		button.setText(resolveString(getButtonText()));
        String mnemonicText = resolveString( getMnemonic());
        // A null or empty mnemonic leaves the button's current mnemonic as it is; a resolved value
        // of "Next" sets N.
        if (mnemonicText != null && mnemonicText.length() > 0)
            button.setMnemonic(mnemonicText.charAt(0));

    }

	public String getButtonText()
	{
		return buttonText;
	}
	
	public void setButtonText( String value )
	{
		buttonText = value;
	}

    public String getButtonType()
    {
        return buttonType;
    }

    public void setButtonType( String value )
    {
        buttonType = value;
    }

    public String getMnemonic()
    {
        return mnemonic;
    }

    public void setMnemonic( String value )
    {
        mnemonic = value;
    }

}
