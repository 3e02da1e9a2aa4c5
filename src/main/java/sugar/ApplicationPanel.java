package sugar;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class ApplicationPanel extends Box {

    /**
     * True only if the last run was ended by ThreadDeath. It is reset at the start of each run.
     */
    public static boolean isApplicationCanceled() {
        return cancelFl;
    }

    private static boolean    cancelFl = false;
    /**
     * Run on the event thread after main returns or fails, and by the timer after a forced
     * stop. Stopping a pending timer here keeps a finished run from being followed by a forced
     * stop of the next one.
     */
    final void end(){

        if(timer!=null&&timer.isRunning()){
            timer.stop();
        }


        Display.free();
        // releases DisplayFrame

        mainThread=null;
        startButton.setEnabled(true);
        stopButton.setEnabled(false);
    }

    Thread mainThread;
    Method main;
    Class mainClass;
    Console console;
    JButton startButton, stopButton;

    ApplicationPanel(String mainClassName) throws ClassNotFoundException,NoSuchMethodException {
        super(BoxLayout.Y_AXIS);

        // The timer fires once per Stop press, and Stop restarts it for each request.
        timer.setRepeats(false);

        mainClass=Class.forName(mainClassName);

        // Looks up public main(String[]) and throws NoSuchMethodException if there is none.
        main=mainClass.getMethod("main",String[].class);

        add(console=Console.createConsole(mainClassName));

        Box buttonBox        =new Box(BoxLayout.X_AXIS);
        final int w          =3;

        stopButton           =new MyButton(this,new StopAction(this));
        startButton          =new MyButton(this,new StartAction(this));
        buttonBox.add(Box.createHorizontalStrut(w));
        buttonBox.setMaximumSize(new Dimension(10000, stopButton.getPreferredSize().height));
        buttonBox.add(startButton);
        buttonBox.add(Box.createHorizontalStrut(w));
        buttonBox.add(stopButton);
        buttonBox.add(Box.createHorizontalGlue());
        buttonBox.add(new MyButton(this,new ClearAction(this)));
        buttonBox.add(Box.createHorizontalStrut(w));

        stopButton.setEnabled(false);

        add(buttonBox);
    }

    // forcibly stops the application thread when it does not end after an interrupt
    Timer timer=new Timer(3000,new ActionListener(){
	public void actionPerformed(ActionEvent e){

    	    // mainThread is null once end() has run, so a program that finished within the delay
    	    // is not stopped here.
    	    if(mainThread!=null){

                // TODO: Tato metoda je zastaralá: This method is unsafe become it can result in both objects permanently locked and objects left in an inconsistent state.
                // It is deprecated.
                mainThread.stop();
	    }
	    end();
	}
    });

    static class StartAction extends MyAction {

        final ApplicationPanel panel;
        StartAction(ApplicationPanel panel){
            super(new String[]{"","Start"},new ImageIcon(ApplicationPanel.class.getResource("resources/run.gif")));
            this.panel=panel;
        }


        public void actionPerformed(ActionEvent e){
            panel.startButton.setEnabled(false);
            panel.stopButton.setEnabled(true);

            panel.mainThread=new Thread(new Runnable(){
                // main always receives an empty argument array.
                String args[]={ };
                public void run(){
                    // A run that ends normally leaves this false. Only ThreadDeath, which
                    // Thread.stop raises in this thread, sets it to true.
                    cancelFl=false;
                    try{
                        panel.main.invoke(null,new Object[]{args});

                    }catch(ThreadDeath e){
                        cancelFl=true;
                    }catch(IllegalArgumentException e){
                        e.printStackTrace();
                    }catch(IllegalAccessException e){
                        e.printStackTrace();
                    }catch(InvocationTargetException e){
                        // The exception thrown by main arrives wrapped, so the wrapped one is
                        // printed. ThreadDeath from the forced stop arrives wrapped too and
                        // only marks the run as canceled.
                        if(e.getTargetException() instanceof ThreadDeath)
                            cancelFl=true;
                        else
                            e.getTargetException().printStackTrace();

                    }catch(Throwable e){
                        e.printStackTrace();
                    }

                    // end() changes the buttons and mainThread, so it runs on the Swing event thread.
                    SwingUtilities.invokeLater(new Runnable(){
                        public void run(){
                            panel.end();
                        }
                    });
                }
            });

            panel.mainThread.setPriority(Thread.MIN_PRIORITY);
            panel.mainThread.start();
        }

    }

    static class MyButton extends JButton{
	Dimension dim;
	MyButton(ApplicationPanel panel,MyAction myAction){
	    super(myAction);
	    setToolTipText(myAction.getTip());
	    if(myAction.icon!=null){
		dim=new Dimension(myAction.icon.getIconWidth(),myAction.icon.getIconHeight());
	    }
	}
	/**
	 * With an icon the button is exactly icon-sized. getMaximumSize returns the same size, so
	 * BoxLayout never stretches it.
	 */
	public Dimension getPreferredSize(){
	    if(dim!=null)
		return dim;
	    return super.getPreferredSize();
        }
	public Dimension getMaximumSize(){
	    return getPreferredSize();
        }
    }

    static class StopAction extends MyAction {
        private final ApplicationPanel panel;


        StopAction(ApplicationPanel panel){
            super(new String[]{"","Stop "},new ImageIcon(ApplicationPanel.class.getResource("resources/reset.gif")));
            this.panel=panel;
        }


        public void actionPerformed(ActionEvent e){

            if(panel.mainThread!=null){

		// The interrupt asks the program to end. If the thread is still set after 3000 ms, the
		// timer stops it by force.
		panel.mainThread.interrupt();
		panel.timer.start();
	    }

        }


    }


    static class ClearAction extends MyAction {
	private final ApplicationPanel panel;
	ClearAction(ApplicationPanel panel){
	    super(new String[]{"","Vymaž"},new ImageIcon(ApplicationPanel.class.getResource("resources/clear.gif")));
	    this.panel=panel;
	}
	public void actionPerformed(ActionEvent e){
	    Console.clear();
	}
    }

    /**
     * Opens a window with the panel for the class named in args[0]. Closing it ends the program.
     */
    public static void main(String args[]) throws ClassNotFoundException,NoSuchMethodException{
        JFrame frame=new JFrame(args[0]);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(new ApplicationPanel(args[0]));
        frame.pack();
        frame.setVisible(true);
    }
}
