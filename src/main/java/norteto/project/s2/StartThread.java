/*
 * Counts the label down from 3 to 0 once a second, then sets it to a 10-second game timer. An
 * interrupt during a pause ends it without that final text.
 */
package norteto.project.s2;

import javax.swing.JLabel;

public class StartThread extends Thread{
    
    JLabel display2;
    int timeRemaining = 3;

    public StartThread(JLabel leftLabel) {
        display2 = leftLabel;
    }
    @Override
    public void run() {
        while (true) {                
                display2.setText(String.format("Game Starts In: %d", this.timeRemaining));
                // -1 is written but overwritten at once after the break.
                if(timeRemaining<0) {
                    break;
                }
                timeRemaining--;              
                try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                return;
            }
            System.out.println(timeRemaining);
        }
        display2.setText(String.format("Time Remaining: %d", 10));
    }
}
