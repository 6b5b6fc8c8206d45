/*
 * Runs one game window: the constructor builds nine hole buttons, two labels and a Restart button,
 * then starts a round that drives them from its own thread. Clicks on holes come back through one
 * shared listener, which reads a button's text to tell a mole from a bomb and updates the count
 * kept on the round object. Ending a round interrupts and joins that thread before blanking every
 * hole. Restart replaces the round object with a new one that is given the same widgets.
 */
package norteto.project.s2;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.LayoutStyle;

/**
 * Game window. A round starts when it opens: a countdown, then moles and bombs on the nine holes.
 * Catching a mole counts it and ten clear the stage, hitting a bomb loses the round, and Restart
 * starts a new round.
 */
public class mole_game_interface extends javax.swing.JFrame {

    /**
     * The current round, replaced by each startRound call; the hole handler reads molescaught and
     * clipclear from it. It is null only until the constructor's first startRound runs.
     */
    MoleThread1 round;
    /**
     * The nine hole buttons in grid order, btn1 to btn9, left to right and top to bottom, so a
     * loop over holes touches each one once.
     */
    JButton[] holes;

    public mole_game_interface() {
        // This must run first, because startRound passes the buttons and labels to the round and
        // they are still null before this call.
        initComponents();
        startRound();
    }

    /**
     * Creates the widgets, wires their listeners, and lays them out as a row of labels, a three by
     * three grid of 130 by 80 holes, and Restart at the bottom right.
     */
    private void initComponents() {

        lblTime = new javax.swing.JLabel();
        lblMoles = new javax.swing.JLabel();
        btn1 = new javax.swing.JButton();
        btn2 = new javax.swing.JButton();
        btn3 = new javax.swing.JButton();
        btn4 = new javax.swing.JButton();
        btn5 = new javax.swing.JButton();
        btn6 = new javax.swing.JButton();
        btn7 = new javax.swing.JButton();
        btn8 = new javax.swing.JButton();
        btn9 = new javax.swing.JButton();
        btnRestart = new javax.swing.JButton();

        // Closing this window ends the whole program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Whack-A-Mole");
        setResizable(false);

        lblTime.setText("Game Starts In: 3");

        lblMoles.setText("Moles Caught: 0");

        // The holes stay disabled and blank until the round shows a mole or a bomb on them.
        holes = new JButton[] {btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9};
        // One listener serves all nine holes; the handler finds which one was clicked from the
        // event source.
        java.awt.event.ActionListener holeListener = new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                holeActionPerformed(evt);
            }
        };
        for (JButton hole : holes) {
            hole.setEnabled(false);
            hole.addActionListener(holeListener);
        }

        btnRestart.setText("Restart");
        // Restart stays disabled while a round runs, and stopRound enables it once the round has
        // ended.
        btnRestart.setEnabled(false);
        btnRestart.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRestartActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The flexible gap between the labels pushes the mole count to the right edge;
        // Short.MAX_VALUE lets that gap stretch as far as the width allows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblTime)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lblMoles))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btn1, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn2, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn3, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btn4, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn5, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn6, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btn7, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn8, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btn9, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addComponent(btnRestart, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // Vertically, the label row, the three rows of holes and Restart stack in order, with both
        // labels sharing a baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblTime)
                    .addComponent(lblMoles))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btn1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btn4, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn5, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn6, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btn7, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn8, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btn9, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnRestart)
                .addContainerGap())
        );

        // pack sizes the frame to the layout's preferred sizes. It must come before centering,
        // because setLocationRelativeTo(null) centers the window using its current size.
        pack();
        setLocationRelativeTo(null);
    }

    private void holeActionPerformed(java.awt.event.ActionEvent evt) {
        // Only hole buttons carry this listener, so the cast holds.
        JButton hole = (JButton) evt.getSource();
        // A hole that the round has just blanked shows neither, and the click does nothing.
        if (hole.getText().equals("MOLE")) {
            // The count lives on the round object, which startRound replaces, and the label is
            // rewritten from it on every catch.
            round.molescaught++;
            lblMoles.setText(String.format("Moles Caught: %d", round.molescaught));
            // Blanking the hole at once keeps a second click on the same mole from counting it
            // twice, since its text no longer reads MOLE.
            clearHole(hole);
            // Ten moles, the round's starting time, clear the stage.
            if (round.molescaught == 10) {
                // For example, the tenth catch takes the count from 9 to 10 and ends the round
                // here. The test uses ==, so it fires on exactly that catch and no other.
                stopRound();
                lblTime.setText("Stage Clear!");
                // The clear sound plays on the ended round's audio line, which the next startRound
                // closes.
                round.clipclear.start();
            }
        } else if (hole.getText().equals("BOMB")) {
            // stopRound runs first, so the round thread has ended before the loss is shown.
            stopRound();
            lblTime.setText("You Lose...");
        }
    }

    private void btnRestartActionPerformed(java.awt.event.ActionEvent evt) {
        // The label is reset here because otherwise it would show the old round's count until the
        // first catch of the new round.
        lblMoles.setText("Moles Caught: 0");
        // Restart is disabled again until this new round ends.
        btnRestart.setEnabled(false);
        startRound();
    }

    private void startRound() {
        // Restart releases the last round's audio line before the new round opens its own.
        if (round != null && round.clipclear != null) {
            round.clipclear.close();
        }
        // A new round object is built for each round from the same widgets, and the previous one
        // is no longer referenced.
        round = new MoleThread1(lblTime, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnRestart);
        round.initAudio();
        // The countdown thread and the round thread are started together and run alongside the
        // event thread.
        new StartThread(lblTime).start();
        round.start();
    }

    /**
     * Ends the round early. The round thread's interrupt path returns with its mole and bomb still
     * showing, so the holes are cleared only once it has ended.
     */
    private void stopRound() {
        // Interrupt, then join: the event thread blocks here until the round thread has returned,
        // so no hole is cleared while that thread can still put a mole or bomb up.
        round.interrupt();
        try {
            round.join();
        } catch (InterruptedException ex) {
            // An interrupted wait is only logged; the holes are still cleared and Restart is still
            // enabled.
            Logger.getLogger(mole_game_interface.class.getName()).log(Level.SEVERE, null, ex);
        }
        for (JButton hole : holes) {
            clearHole(hole);
        }
        btnRestart.setEnabled(true);
    }

    /**
     * Disabled, with blank text and no icon, is a hole's resting state. The hole handler ignores a
     * hole in this state because its text matches neither MOLE nor BOMB.
     */
    private void clearHole(JButton hole) {
        hole.setEnabled(false);
        hole.setText("");
        hole.setIcon(null);
    }


    /**
     * Package-private, like round and holes, so other code in this package can reach the widgets
     * directly.
     */
    javax.swing.JButton btn1;
    javax.swing.JButton btn2;
    javax.swing.JButton btn3;
    javax.swing.JButton btn4;
    javax.swing.JButton btn5;
    javax.swing.JButton btn6;
    javax.swing.JButton btn7;
    javax.swing.JButton btn8;
    javax.swing.JButton btn9;
    javax.swing.JButton btnRestart;
    javax.swing.JLabel lblMoles;
    javax.swing.JLabel lblTime;

}
