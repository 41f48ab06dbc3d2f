package interfaz;

import dalsatia.Arqueo;
import dalsatia.Caja;
import dalsatia.ControladorBD;
import dalsatia.ParteDiferencia;
import dalsatia.Sucursal;

import java.text.NumberFormat;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;

/**
 * Final cash count of the active box. It closes the box's open Arqueo with the box's balance,
 * files a ParteDiferencia when the cash counted differs from it, saves the branch and ends the
 * program.
 */
public class jfrmArqFinal extends javax.swing.JFrame {
    private Sucursal s;
    private jfrmPrincipal principal;
    private Caja caja_activa;
    private ControladorBD cBD;
    NumberFormat FormateadorMoneda;

    public jfrmArqFinal(Sucursal s, jfrmPrincipal principal, Caja caja_activa, ControladorBD cBD) {
        initComponents();
        this.setLocationRelativeTo(null);
        this.s = s;
        this.principal = principal;
        this.caja_activa = caja_activa;
        this.cBD = cBD;
        FormateadorMoneda = NumberFormat.getCurrencyInstance();
        Arqueo a = caja_activa.getArqueoAbierto();
        jTxt_caja.setText(caja_activa.getNombre());
        jTxt_empleado.setText(a.getEmpleado() == null ? "" : a.getEmpleado().getNombre());
        jTxt_saldoInicial.setText(FormateadorMoneda.format(a.getSaldo_inicial()));
        jTxt_saldoFinal.setText(FormateadorMoneda.format(caja_activa.getSaldo()));
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jTxt_caja = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTxt_empleado = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTxt_saldoInicial = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTxt_saldoFinal = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTxt_saldoReal = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTxt_incidencia = new javax.swing.JTextField();
        jBtn_CerrarCaja = new javax.swing.JButton();
        jBtn_Volver = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Arqueo final");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setText("Caja:");
        jTxt_caja.setEditable(false);
        jLabel2.setText("Empleado:");
        jTxt_empleado.setEditable(false);
        jLabel3.setText("Saldo inicial:");
        jTxt_saldoInicial.setEditable(false);
        jTxt_saldoInicial.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel4.setText("Saldo final:");
        jTxt_saldoFinal.setEditable(false);
        jTxt_saldoFinal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel5.setText("Efectivo contado:");
        jTxt_saldoReal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jLabel6.setText("Incidencia:");

        jBtn_CerrarCaja.setText("Cerrar caja");
        jBtn_CerrarCaja.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_CerrarCajaActionPerformed(evt);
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
                    .addComponent(jLabel5)
                    .addComponent(jLabel6))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTxt_caja, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                    .addComponent(jTxt_empleado)
                    .addComponent(jTxt_saldoInicial)
                    .addComponent(jTxt_saldoFinal)
                    .addComponent(jTxt_saldoReal)
                    .addComponent(jTxt_incidencia)))
            .addGroup(layout.createSequentialGroup()
                .addComponent(jBtn_CerrarCaja)
                .addComponent(jBtn_Volver))
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel1)
                .addComponent(jTxt_caja, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel2)
                .addComponent(jTxt_empleado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel3)
                .addComponent(jTxt_saldoInicial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel4)
                .addComponent(jTxt_saldoFinal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel5)
                .addComponent(jTxt_saldoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel6)
                .addComponent(jTxt_incidencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(12)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jBtn_CerrarCaja)
                .addComponent(jBtn_Volver))
        );

        pack();
    }
    // </editor-fold>

    private void jBtn_CerrarCajaActionPerformed(java.awt.event.ActionEvent evt) {
        double contado;
        try {
            contado = Double.parseDouble(jTxt_saldoReal.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(rootPane, "Introduzca el efectivo contado en caja", "Aviso", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Arqueo a = caja_activa.getArqueoAbierto();
        double saldoFinal = caja_activa.getSaldo();
        a.setSaldo_final(saldoFinal);
        // Compared in cents, so rounding left by the sums does not file a report.
        if (Math.round(contado * 100) != Math.round(saldoFinal * 100)) {
            ParteDiferencia p = new ParteDiferencia();
            p.setCaja_activa(caja_activa.getNombre());
            p.setSaldo_inicial(FormateadorMoneda.format(a.getSaldo_inicial()));
            p.setSaldo_final(FormateadorMoneda.format(saldoFinal));
            p.setSaldo_final_real(FormateadorMoneda.format(contado));
            p.setIncidencia(jTxt_incidencia.getText().trim());
            a.setParte(p);
        }
        // The day ends here: the branch is saved once and, with every window gone, the program
        // ends. dispose() does not run the main window's closing handler, so nothing saves twice.
        cBD.guardarEnBD(s);
        principal.dispose();
        this.dispose();
    }

    private void jBtn_VolverActionPerformed(java.awt.event.ActionEvent evt) {
        principal.setEnabled(true);
        this.dispose();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        principal.setEnabled(true);
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtn_CerrarCaja;
    private javax.swing.JButton jBtn_Volver;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField jTxt_caja;
    private javax.swing.JTextField jTxt_empleado;
    private javax.swing.JTextField jTxt_incidencia;
    private javax.swing.JTextField jTxt_saldoFinal;
    private javax.swing.JTextField jTxt_saldoInicial;
    private javax.swing.JTextField jTxt_saldoReal;
    // End of variables declaration
}
