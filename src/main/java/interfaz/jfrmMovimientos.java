package interfaz;

import dalsatia.Caja;
import dalsatia.Movimiento;
import dalsatia.Producto;
import dalsatia.Sucursal;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;

/**
 * Lists every movement of an account, newest first, one line each: date, concept and amount.
 */
public class jfrmMovimientos extends javax.swing.JFrame {
    private Sucursal s;
    private jfrmPrincipal principal;
    private Caja caja_activa;
    NumberFormat FormateadorMoneda;

    public jfrmMovimientos(Sucursal s, String numCta, jfrmPrincipal principal, Caja caja_activa) {
        initComponents();
        this.setLocationRelativeTo(null);
        this.s = s;
        this.principal = principal;
        this.caja_activa = caja_activa;
        FormateadorMoneda = NumberFormat.getCurrencyInstance();
        Producto cuenta = s.buscarCuentaPorNum(numCta);
        jLabel1.setText("Movimientos de la cuenta " + numCta);
        // The list keeps the movements in the order they happened, so it is read backwards.
        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
        DefaultListModel dlm = new DefaultListModel();
        List<Movimiento> movimientos = cuenta.getMovimiento();
        for (int i = movimientos.size() - 1; i >= 0; i--) {
            Movimiento m = movimientos.get(i);
            String fecha = m.getFechaOperacion() == null ? "" : formatoFecha.format(m.getFechaOperacion());
            dlm.addElement(String.format("%-10s  %-32s %14s", fecha, m.getConcepto(), FormateadorMoneda.format(m.getImporte())));
        }
        jlstMovimientos.setModel(dlm);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jlstMovimientos = new javax.swing.JList();
        jBtn_Volver = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Ultimos movimientos");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("Movimientos de la cuenta");

        jlstMovimientos.setFont(new java.awt.Font("Monospaced", 0, 13)); // NOI18N
        jlstMovimientos.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jlstMovimientos);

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
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
            .addComponent(jBtn_Volver, GroupLayout.Alignment.TRAILING)
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addComponent(jLabel1)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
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
    private javax.swing.JList jlstMovimientos;
    // End of variables declaration
}
