/*
 * Builds the fixed-size start window with a title, a picture and a start button laid out by
 * GroupLayout. Clicking the button opens a new mole_game_interface window, keeps it in a static
 * field, and hides the window that main stored in FinalProjectS2.f1, so that field must be set
 * before the click.
 */
package norteto.project.s2;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

public class StartupForm extends javax.swing.JFrame {

    static mole_game_interface f2;

    public StartupForm() {
        initComponents();
    }

               
    /**
     * Creates the components, sizes the frame with pack and centres it on screen; closing this
     * frame exits the whole program.
     */
    private void initComponents() {

        btnStart = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Startup Form");
        setResizable(false);

        btnStart.setText("Start Game");
        btnStart.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnStartActionPerformed(evt);
            }
        });

        // Loaded from the classpath as a resource, unlike the game icons, which are read from
        // paths relative to the working directory.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/norteto/project/s2/whack a mole.png"))); // NOI18N
        jLabel1.setText("jLabel1");

        jLabel2.setText("Whack-A-Mole");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, each component sits at its own fixed gap from the left edge (163, 93 and
        // 173 px), and the picture is fixed at 261 px wide.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(163, 163, 163)
                        .addComponent(btnStart))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(93, 93, 93)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 261, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(173, 173, 173)
                        .addComponent(jLabel2)))
                .addContainerGap(99, Short.MAX_VALUE))
        );
        // Vertically, the picture starts 207 px high and takes any extra height, while the title
        // and button keep their preferred size.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnStart)
                .addGap(8, 8, 8))
        );

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Each click builds a fresh game window; the start window is only hidden, not disposed.
     */
    private void btnStartActionPerformed(java.awt.event.ActionEvent evt) {
        f2 = new mole_game_interface();
        f2.setVisible(true);
        FinalProjectS2.f1.setVisible(false);
    }
    

    private javax.swing.JButton btnStart;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    

 
}
