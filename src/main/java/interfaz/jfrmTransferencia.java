package interfaz;

import dalsatia.Producto;
import dalsatia.Sucursal;

import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

/**
 * Transfers an amount from the active account to another account of the branch, or to an
 * account at another bank, in which case the account also pays the commission shown.
 */
public class jfrmTransferencia extends javax.swing.JFrame {
    private jfrmPrincipal principal;
    private Sucursal s;
    private Producto cuentaActiva;
    NumberFormat FormateadorMoneda;

    public jfrmTransferencia(jfrmPrincipal principal, Sucursal s, Producto cuentaActiva) {
        initComponents();
        this.setLocationRelativeTo(null);
        this.principal = principal;
        this.s = s;
        this.cuentaActiva = cuentaActiva;
        FormateadorMoneda = NumberFormat.getCurrencyInstance();
        jTxt_cuenta.setText(cuentaActiva.getNumeroProducto());
        jTxt_saldo.setText(FormateadorMoneda.format(cuentaActiva.getSaldo()));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jTxt_cuenta = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTxt_saldo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTxt_destino = new javax.swing.JTextField();
        jCck_otraEntidad = new javax.swing.JCheckBox();
        jLabel4 = new javax.swing.JLabel();
        jTxt_importe = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTxt_comision = new javax.swing.JTextField();
        jBtn_Transferir = new javax.swing.JButton();
        jBtn_Volver = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Transferencia");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setText("Cuenta de origen:");
        jTxt_cuenta.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_cuenta.setEditable(false);
        jLabel2.setText("Saldo:");
        jTxt_saldo.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_saldo.setEditable(false);
        jTxt_saldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel3.setText("Cuenta de destino:");
        jCck_otraEntidad.setText("a otra entidad");
        jLabel4.setText("Importe:");
        jTxt_importe.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel5.setText("Comision cobrada:");
        jTxt_comision.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_comision.setEditable(false);
        jTxt_comision.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jBtn_Transferir.setText("Transferir");
        jBtn_Transferir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_TransferirActionPerformed(evt);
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
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTxt_cuenta, 220, 220, 220)
                    .addComponent(jTxt_saldo, 220, 220, 220)
                    .addComponent(jTxt_destino, 220, 220, 220)
                    .addComponent(jCck_otraEntidad)
                    .addComponent(jTxt_importe, 220, 220, 220)
                    .addComponent(jTxt_comision, 220, 220, 220)))
            .addGroup(layout.createSequentialGroup()
                .addComponent(jBtn_Transferir)
                .addComponent(jBtn_Volver))
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(jTxt_cuenta))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel2)
                .addComponent(jTxt_saldo))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3)
                .addComponent(jTxt_destino))
            .addComponent(jCck_otraEntidad)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel4)
                .addComponent(jTxt_importe))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel5)
                .addComponent(jTxt_comision))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jBtn_Transferir)
                .addComponent(jBtn_Volver))
        );
        pack();
    }
    // </editor-fold>

    private void jBtn_TransferirActionPerformed(java.awt.event.ActionEvent evt) {
        double importe;
        try {
            importe = Double.parseDouble(jTxt_importe.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(rootPane, "Introduzca un importe numerico", "Aviso", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (jCck_otraEntidad.isSelected()) {
            double comision = cuentaActiva.transferenciaExterna(importe);
            jTxt_comision.setText(FormateadorMoneda.format(comision));
        } else {
            Producto destino = s.buscarCuentaPorNum(jTxt_destino.getText().trim());
            if (destino == null) {
                JOptionPane.showMessageDialog(rootPane, "Cuenta de destino no encontrada", "Aviso", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            cuentaActiva.transferencia(importe, destino);
            jTxt_comision.setText("");
        }
        jTxt_saldo.setText(FormateadorMoneda.format(cuentaActiva.getSaldo()));
    }

    private void jBtn_VolverActionPerformed(java.awt.event.ActionEvent evt) {
        principal.setEnabled(true);
        this.dispose();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        principal.setEnabled(true);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtn_Transferir;
    private javax.swing.JButton jBtn_Volver;
    private javax.swing.JCheckBox jCck_otraEntidad;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField jTxt_comision;
    private javax.swing.JTextField jTxt_cuenta;
    private javax.swing.JTextField jTxt_destino;
    private javax.swing.JTextField jTxt_importe;
    private javax.swing.JTextField jTxt_saldo;
    // End of variables declaration
}
