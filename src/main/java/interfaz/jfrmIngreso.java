package interfaz;

import dalsatia.Caja;
import dalsatia.Producto;
import dalsatia.Sucursal;

import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

/**
 * Cash deposit into the selected account. The amount is added to the account and to the active
 * cash box, and the movement is recorded in both through Producto.ingresar_enCta.
 */
public class jfrmIngreso extends javax.swing.JFrame {
    private Producto cuenta;
    private jfrmPrincipal principal;
    private Caja caja_activa;
    NumberFormat FormateadorMoneda;

    public jfrmIngreso(Sucursal s, String numCta, jfrmPrincipal principal, Caja caja_activa) {
        initComponents();
        this.setLocationRelativeTo(null);
        this.principal = principal;
        this.caja_activa = caja_activa;
        FormateadorMoneda = NumberFormat.getCurrencyInstance();
        cuenta = s.buscarCuentaPorNum(numCta);
        jTxt_ncuenta.setText(cuenta.getNumeroProducto());
        jTxt_saldo.setText(FormateadorMoneda.format(cuenta.getSaldo()));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jTxt_ncuenta = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTxt_saldo = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTxt_importe = new javax.swing.JTextField();
        jBtn_Aceptar = new javax.swing.JButton();
        jBtn_Volver = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ingreso");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setText("INGRESO EN EFECTIVO");

        jLabel2.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel2.setText("Numero cuenta:");

        jTxt_ncuenta.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_ncuenta.setEditable(false);

        jLabel3.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel3.setText("Saldo:");

        jTxt_saldo.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_saldo.setEditable(false);
        jTxt_saldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel4.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel4.setText("Importe:");

        jTxt_importe.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jBtn_Aceptar.setText("Aceptar");
        jBtn_Aceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_AceptarActionPerformed(evt);
            }
        });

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
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jTxt_ncuenta, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTxt_saldo, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTxt_importe, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jBtn_Aceptar)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jBtn_Volver)))))
                .addContainerGap(24, Short.MAX_VALUE))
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
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jTxt_saldo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jTxt_importe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtn_Aceptar)
                    .addComponent(jBtn_Volver))
                .addContainerGap(18, Short.MAX_VALUE))
        );

        pack();
    }
    // </editor-fold>

    private void jBtn_AceptarActionPerformed(java.awt.event.ActionEvent evt) {
        double importe;
        try {
            importe = Double.parseDouble(jTxt_importe.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(rootPane, "Introduzca un importe numerico", "Aviso", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The account and the box both move, and their observers (the main window) follow.
        cuenta.ingresar_enCta(importe, caja_activa);
        jTxt_saldo.setText(FormateadorMoneda.format(cuenta.getSaldo()));
        jTxt_importe.setText("");
    }

    private void jBtn_VolverActionPerformed(java.awt.event.ActionEvent evt) {
        principal.setEnabled(true);
        this.dispose();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        principal.setEnabled(true);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtn_Aceptar;
    private javax.swing.JButton jBtn_Volver;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JTextField jTxt_importe;
    private javax.swing.JTextField jTxt_ncuenta;
    private javax.swing.JTextField jTxt_saldo;
    // End of variables declaration
}
