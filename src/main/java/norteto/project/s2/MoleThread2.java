/*
 * Plays one timed round on a separate thread after waiting 5 s. Every second it picks a random
 * button of nine for a mole and, with chance one in four, a different one for a bomb, shows them
 * for a second, then blanks and disables both. The countdown in the label falls from 10, and once
 * it is below zero the thread writes the losing message, enables restart and ends. initAudio can
 * separately load a stage-clear sound into a clip.
 */
package norteto.project.s2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

public class MoleThread2 extends Thread{
    
    JLabel display1;

    JLabel display2;
    JButton btnRestart;

    /**
     * Counts down by one per round; values 10 to 0 each get a round, and -1 stops the loop.
     */
    int timeRemaining = 10;
    int molescaught = 0;

    ArrayList<JButton> buttons = new ArrayList<>();

    public MoleThread2(JLabel leftLabel, JButton btn1, JButton btn2, JButton btn3, JButton btn4, JButton btn5, JButton btn6,
            JButton btn7, JButton btn8, JButton btn9, JButton restart) {
        display1 = leftLabel;

        this.buttons.add(btn1);
        this.buttons.add(btn2);
        this.buttons.add(btn3);
        this.buttons.add(btn4);
        this.buttons.add(btn5);
        this.buttons.add(btn6);
        this.buttons.add(btn7);
        this.buttons.add(btn8);
        this.buttons.add(btn9);

        this.btnRestart = restart;
    }
    
    /**
     * Field initialisers run before the constructor body despite sitting below it. The relative
     * path is resolved against the working directory.
     */
    String filePathclear = "sounds" + File.separator + "stageclear.wav";

    AudioInputStream aisclear;
    Clip clipclear;
    
    /**
     * Reads the whole sound file into a clip and closes the stream afterwards. Unsupported format,
     * no free line or a read error is logged only, so clipclear may stay null or unopened.
     */
    void initAudio() {

        try {
            aisclear = AudioSystem.getAudioInputStream(new File(filePathclear).getAbsoluteFile());
            try {
                clipclear = AudioSystem.getClip();
                clipclear.open(aisclear);
            } finally {
                // The clip holds its own copy of the sound, so the file is closed either way.
                aisclear.close();
            }
        } catch (UnsupportedAudioFileException ex) {
            Logger.getLogger(MoleThread.class.getName()).log(Level.SEVERE, null, ex);
        } catch (LineUnavailableException ex) {
            Logger.getLogger(MoleThread.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(MoleThread.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    
    @Override
    public void run() {
        try {
            Thread.sleep(5000);
        } catch (InterruptedException ex) {
            // An interrupt during the opening pause is logged and play starts anyway.
            Logger.getLogger(MoleThread1.class.getName()).log(Level.SEVERE, null, ex);
        }
        while (true) {

            Random random = new Random();
            int moleIndex = random.nextInt(this.buttons.size());
            int bombIndex = random.nextInt(this.buttons.size());
            // Only the value 1 out of 0 to 3 shows a bomb, so a bomb appears in roughly a quarter
            // of rounds.
            int bomb = random.nextInt(4);

            while (moleIndex == bombIndex) { //two buttons will never appear on the same index
                bombIndex = random.nextInt(this.buttons.size());
            }

            JButton btnMoles = this.buttons.get(moleIndex); //this will be populated with random numbers that correspond with the 
            JButton btnBomb = this.buttons.get(bombIndex);  //index of buttons in our array list

            display1.setText(String.format("Time Remaining: %d", this.timeRemaining));

            // The label has just shown -1, and this branch overwrites it with the losing message.
            if (this.timeRemaining < 0) {

                display1.setText("You Lose...");

                btnRestart.setEnabled(true);

                return;

            }
            btnMoles.setEnabled(true);
            btnMoles.setText("MOLE");
            btnMoles.setIcon(new ImageIcon("icons" + File.separator + "moleIcon.jpeg"));

            if (bomb == 1) {
                btnBomb.setEnabled(true);
                btnBomb.setText("BOMB");
                btnBomb.setIcon(new ImageIcon("icons" + File.separator + "bomb.jpg"));
            }

            this.timeRemaining--;

            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                // Ends the thread immediately, so the mole and any bomb from this round stay
                // enabled.
                return;
            }

            btnMoles.setEnabled(false); //Make it so it isnt clickable
            btnMoles.setText("");  //Make the text blank
            btnMoles.setIcon(null); //make the icon blank

            // Cleared every round, even when this slot showed no bomb.
            btnBomb.setEnabled(false);
            btnBomb.setText("");
            btnBomb.setIcon(null);

        }

    }
    
}
