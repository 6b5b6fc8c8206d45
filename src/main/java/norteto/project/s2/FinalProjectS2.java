/*
 * Builds and shows the startup window on the Swing event thread, storing it in a static field that
 * StartupForm later hides.
 */
package norteto.project.s2;

import java.awt.EventQueue;

public class FinalProjectS2 {

    static StartupForm f1;
    public static void main(String[] args) {
       
        EventQueue.invokeLater(new Runnable() {
            
            @Override
            public void run() {
                f1 = new StartupForm();
                f1.setVisible(true);
            }
        });
    }
    
}
