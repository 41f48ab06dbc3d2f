package interfaz;

import dalsatia.Caja;
import dalsatia.OPBasica;
import dalsatia.Sucursal;

import java.text.NumberFormat;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

/**
 * Moves cash between the active box and the central box. The active box's side is an OPBasica in
 * its open Arqueo; the central box's balance moves the other way.
 */
public class jfrmMovCajaCentral extends javax.swing.JFrame {
    private Sucursal s;
    private jfrmPrincipal principal;
    private Caja caja_activa;
    private Caja caja_central;
    NumberFormat FormateadorMoneda;

    public jfrmMovCajaCentral(Sucursal s, jfrmPrincipal principal, Caja caja_activa, Caja caja_central) {
        initComponents();
        this.setLocationRelativeTo(null);
        this.s = s;
        this.principal = principal;
        this.caja_activa = caja_activa;
        this.caja_central = caja_central;
        FormateadorMoneda = NumberFormat.getCurrencyInstance();
        jTxt_cajaActiva.setText(caja_activa.getNombre());
        jTxt_cajaCentral.setText(caja_central.getNombre());
        mostrarSaldos();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jTxt_cajaActiva = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTxt_saldoCajaActiva = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTxt_cajaCentral = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTxt_saldoCajaCentral = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTxt_importe = new javax.swing.JTextField();
        jBtn_ACajaCentral = new javax.swing.JButton();
        jBtn_DesdeCajaCentral = new javax.swing.JButton();
        jBtn_Volver = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Movimientos Caja Central");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setText("Caja activa:");
        jTxt_cajaActiva.setEditable(false);
        jLabel2.setText("Saldo caja activa:");
        jTxt_saldoCajaActiva.setEditable(false);
        jTxt_saldoCajaActiva.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel3.setText("Caja central:");
        jTxt_cajaCentral.setEditable(false);
        jLabel4.setText("Saldo caja central:");
        jTxt_saldoCajaCentral.setEditable(false);
        jTxt_saldoCajaCentral.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel5.setText("Importe:");
        jTxt_importe.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jBtn_ACajaCentral.setText("A Caja Central");
        jBtn_ACajaCentral.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_ACajaCentralActionPerformed(evt);
            }
        });

        jBtn_DesdeCajaCentral.setText("Desde Caja Central");
        jBtn_DesdeCajaCentral.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_DesdeCajaCentralActionPerformed(evt);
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
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3)
                    .addComponent(jLabel4)
                    .addComponent(jLabel5))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTxt_cajaActiva, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addComponent(jTxt_saldoCajaActiva)
                    .addComponent(jTxt_cajaCentral)
                    .addComponent(jTxt_saldoCajaCentral)
                    .addComponent(jTxt_importe)))
            .addGroup(layout.createSequentialGroup()
                .addComponent(jBtn_ACajaCentral)
                .addComponent(jBtn_DesdeCajaCentral)
                .addComponent(jBtn_Volver))
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(jTxt_cajaActiva, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel2)
                .addComponent(jTxt_saldoCajaActiva, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3)
                .addComponent(jTxt_cajaCentral, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel4)
                .addComponent(jTxt_saldoCajaCentral, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel5)
                .addComponent(jTxt_importe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(12)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jBtn_ACajaCentral)
                .addComponent(jBtn_DesdeCajaCentral)
                .addComponent(jBtn_Volver))
        );

        pack();
    }
    // </editor-fold>

    private void jBtn_ACajaCentralActionPerformed(java.awt.event.ActionEvent evt) {
        Double importe = leerImporte();
        if (importe != null) {
            traspasar(-importe, "Traspaso a Caja Central");
        }
    }

    private void jBtn_DesdeCajaCentralActionPerformed(java.awt.event.ActionEvent evt) {
        Double importe = leerImporte();
        if (importe != null) {
            traspasar(importe, "Traspaso desde Caja Central");
        }
    }

    private void jBtn_VolverActionPerformed(java.awt.event.ActionEvent evt) {
        principal.setEnabled(true);
        this.dispose();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        principal.setEnabled(true);
    }

    /**
     * The amount typed, or null after warning when it is empty or not a number.
     */
    private Double leerImporte() {
        try {
            return Double.parseDouble(jTxt_importe.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(rootPane, "Introduzca un importe numerico", "Aviso", JOptionPane.INFORMATION_MESSAGE);
            return null;
        }
    }

    /**
     * Records the movement in the active box (positive into it) and moves the central box the
     * other way.
     */
    private void traspasar(double importe, String concepto) {
        OPBasica op = new OPBasica();
        op.setConcepto(concepto);
        op.setImporte(importe);
        op.setFechaOperacion(new Date());
        caja_activa.anadirOpBasica(op);
        caja_central.setSaldo(caja_central.getSaldo() - importe);
        jTxt_importe.setText("");
        mostrarSaldos();
    }

    private void mostrarSaldos() {
        jTxt_saldoCajaActiva.setText(FormateadorMoneda.format(caja_activa.getSaldo()));
        jTxt_saldoCajaCentral.setText(FormateadorMoneda.format(caja_central.getSaldo()));
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtn_ACajaCentral;
    private javax.swing.JButton jBtn_DesdeCajaCentral;
    private javax.swing.JButton jBtn_Volver;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField jTxt_cajaActiva;
    private javax.swing.JTextField jTxt_cajaCentral;
    private javax.swing.JTextField jTxt_importe;
    private javax.swing.JTextField jTxt_saldoCajaActiva;
    private javax.swing.JTextField jTxt_saldoCajaCentral;
    // End of variables declaration
}
