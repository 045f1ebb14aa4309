/*
 * Stand-in for the commercial wizard framework: the Swing UI, one window titled with the
 * wizard's title, the current panel's view in the centre and Next and Cancel at the bottom. The
 * view of panel class a.b.FooPanel is a.b.FooPanelSwingImpl, created and initialized the first
 * time the panel is shown; a panel with no such class is not shown. Swing work runs on the event
 * dispatch thread.
 */
package com.installshield.wizard.swing;

import com.installshield.util.UserInputRequest;
import com.installshield.util.UserInputResponse;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.WizardUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SwingWizardUI implements WizardUI
{
    private Wizard wizard;
    private JFrame frame;
    private JPanel center = new JPanel(new BorderLayout());
    private JButton next = new JButton("Next");
    private JButton cancel = new JButton("Cancel");
    private NavigationController navigationController = new NavigationController(next, cancel);
    private Map<WizardPanel, DefaultSwingWizardPanelImpl> impls = new HashMap<WizardPanel, DefaultSwingWizardPanelImpl>();
    /**
     * Next (once the panel lets the user leave) puts true, Cancel or closing the window false.
     */
    private BlockingQueue<Boolean> choices = new LinkedBlockingQueue<Boolean>();
    private WizardPanel current;
    private WizardBeanEvent currentEvent;

    public SwingWizardUI(Wizard wizard)
    {
        this.wizard = wizard;
        next.setMnemonic('N');
        cancel.setMnemonic('C');
        next.addActionListener(e -> leave());
        cancel.addActionListener(e -> choices.add(Boolean.FALSE));
    }

    public NavigationController getNavigationController()
    {
        return navigationController;
    }

    public boolean showPanel(final WizardPanel panel, final WizardBeanEvent event)
    {
        final DefaultSwingWizardPanelImpl impl = getImpl(panel, event);
        if (impl == null)
            return panel.queryExit(event);
        choices.clear();
        onEventThread(() -> {
            if (frame == null)
                createFrame();
            impl.entering(event);
            center.removeAll();
            center.add(impl.getContentPane(), BorderLayout.CENTER);
            center.revalidate();
            center.repaint();
            current = panel;
            currentEvent = event;
        });
        try
        {
            return choices.take().booleanValue();
        }
        catch (InterruptedException e)
        {
            return false;
        }
    }

    /**
     * The panel's view, created and initialized on first use; null when the panel has none.
     */
    public DefaultSwingWizardPanelImpl getImpl(WizardPanel panel, final WizardBeanEvent event)
    {
        if (impls.containsKey(panel))
            return impls.get(panel);
        DefaultSwingWizardPanelImpl impl = null;
        try
        {
            impl = (DefaultSwingWizardPanelImpl)Class.forName(panel.getClass().getName() + "SwingImpl").getDeclaredConstructor().newInstance();
        }
        catch (ClassNotFoundException e)
        {
            panel.logEvent(this, "dbg", panel.getClass().getSimpleName() + " has no Swing view");
        }
        catch (ReflectiveOperationException e)
        {
            panel.logEvent(this, "err", e);
        }
        impls.put(panel, impl);
        if (impl != null)
        {
            impl.setPanel(panel);
            panel.setSwingImpl(impl);
            final DefaultSwingWizardPanelImpl created = impl;
            onEventThread(() -> created.initialize(event));
        }
        return impl;
    }

    public void displayUserMessage(final String title, final String message, final int type)
    {
        onEventThread(() -> JOptionPane.showMessageDialog(frame, message, title,
            type == 4 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE));
    }

    public UserInputResponse userInputRequested(final UserInputRequest request)
    {
        final int[] chosen = new int[1];
        onEventThread(() -> chosen[0] = JOptionPane.showOptionDialog(frame, request.getPrompt(), request.getTitle(),
            JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, request.getOptions(), request.getDefaultOption()));
        return new UserInputResponse(chosen[0] < 0 ? "" : request.getOptions()[chosen[0]]);
    }

    public void close()
    {
        onEventThread(() -> {
            if (frame != null)
                frame.dispose();
        });
    }

    /**
     * Next: the view hands its values to the panel, and the panel is left only when queryExit
     * agrees.
     */
    private void leave()
    {
        WizardPanel panel = current;
        if (panel == null)
            return;
        try
        {
            impls.get(panel).exiting(currentEvent);
            if (panel.queryExit(currentEvent))
            {
                current = null;
                choices.add(Boolean.TRUE);
            }
        }
        catch (RuntimeException e)
        {
            panel.logEvent(panel, "err", e);
        }
    }

    private void createFrame()
    {
        frame = new JFrame(wizard.getTitle());
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                choices.add(Boolean.FALSE);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(next);
        buttons.add(cancel);
        frame.getContentPane().add(center, BorderLayout.CENTER);
        frame.getContentPane().add(buttons, BorderLayout.SOUTH);
        frame.setSize(640, 480);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private void onEventThread(Runnable work)
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            work.run();
            return;
        }
        try
        {
            SwingUtilities.invokeAndWait(work);
        }
        catch (InvocationTargetException e)
        {
            throw new RuntimeException(e.getCause());
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
