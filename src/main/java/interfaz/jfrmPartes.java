package interfaz;

import dalsatia.Arqueo;
import dalsatia.Caja;
import dalsatia.Sucursal;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;

/**
 * Lists every difference report of the branch, found through the Arqueos of its boxes, one line
 * each.
 */
public class jfrmPartes extends javax.swing.JFrame {
    private Sucursal s;
    private jfrmPrincipal principal;

    public jfrmPartes(Sucursal s, jfrmPrincipal principal) {
        initComponents();
        this.setLocationRelativeTo(null);
        this.s = s;
        this.principal = principal;
        DefaultListModel dlm = new DefaultListModel();
        for (Caja c : s.getMCajas()) {
            for (Arqueo a : c.getArqueos()) {
                if (a.getParte() != null) {
                    dlm.addElement(a.getParte().mostrar());
                }
            }
        }
        jlstPartes.setModel(dlm);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jlstPartes = new javax.swing.JList();
        jBtn_Volver = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Partes de diferencia");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("PARTES DE DIFERENCIA");

        jlstPartes.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jlstPartes);

        jBtn_Volver.setText("Volver");
        jBtn_Volver.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_VolverActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
            .addComponent(jBtn_Volver, GroupLayout.Alignment.TRAILING)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addComponent(jLabel1)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
            .addComponent(jBtn_Volver)
        );

        pack();
    }
    // </editor-fold>

    private void jBtn_VolverActionPerformed(java.awt.event.ActionEvent evt) {
        principal.setEnabled(true);
        this.dispose();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        principal.setEnabled(true);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtn_Volver;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JList jlstPartes;
    // End of variables declaration
}
