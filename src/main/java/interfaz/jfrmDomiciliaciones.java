package interfaz;

import dalsatia.Caja;
import dalsatia.Domiciliacion;
import dalsatia.Producto;
import dalsatia.Sucursal;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * Lists the direct debits of the selected account, one line each as Domiciliacion.mostrar() gives
 * it ("ordenante // cantidad"). It only shows; nothing changes here.
 */
public class jfrmDomiciliaciones extends javax.swing.JFrame {
    private jfrmPrincipal principal;

    public jfrmDomiciliaciones(Sucursal s, String numCta, jfrmPrincipal principal, Caja caja_activa) {
        initComponents();
        this.setLocationRelativeTo(null);
        this.principal = principal;
        Producto cuenta = s.buscarCuentaPorNum(numCta);
        jTxt_ncuenta.setText(cuenta.getNumeroProducto());
        DefaultListModel<String> dlm = new DefaultListModel<>();
        for (Domiciliacion d : cuenta.getDomiciliaciones()) {
            dlm.addElement(d.mostrar());
        }
        jlstDomiciliaciones.setModel(dlm);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jTxt_ncuenta = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        jlstDomiciliaciones = new javax.swing.JList<>();
        jBtn_Volver = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Domiciliaciones");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setText("DOMICILIACIONES");

        jLabel2.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel2.setText("Numero cuenta:");

        jTxt_ncuenta.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_ncuenta.setEditable(false);

        jlstDomiciliaciones.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jlstDomiciliaciones.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jlstDomiciliaciones);

        jBtn_Volver.setText("Volver");
        jBtn_Volver.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_VolverActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTxt_ncuenta, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel1, GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                    .addComponent(jBtn_Volver))
                .addGap(24, 24, 24))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(jLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTxt_ncuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jBtn_Volver)
                .addContainerGap(18, Short.MAX_VALUE))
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
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jTxt_ncuenta;
    private javax.swing.JList<String> jlstDomiciliaciones;
    // End of variables declaration
}
