/*
 * Runs the main teller window for a branch. It searches accounts by holder name or by account
 * number, makes the chosen account active, and shows that account's balance next to the balance of
 * the active cash box. The window registers as an observer of the box when built and of each
 * account when it is selected, so update() keeps both balance fields current. The account-only
 * menu items stay disabled until an account is active, and each menu item opens a child window
 * that receives this frame and the needed data. Closing the window saves the branch through the
 * database controller before the program exits.
 */
package interfaz;

import dalsatia.Caja;
import dalsatia.ControladorBD;
import dalsatia.Producto;
import dalsatia.Sucursal;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

/**
 * The frame observes the Observable cash box and accounts it registers with, and Swing calls the
 * private handlers below through listeners wired in initComponents.
 */
public class jfrmPrincipal extends javax.swing.JFrame implements Observer{
    private Sucursal s;
    /**
     * Stays null until one of the two select buttons sets it. The menu handlers that read its
     * number rely on their items staying disabled until then.
     */
    private Producto cuentaActiva;
    private Producto cuentaEncontrada;  // Cuenta de la ultima busqueda por numero
    private Caja caja_activa;   // Caja que se usara en todas las ventanas; se envia a las demas
    /**
     * Held here only so it can be handed to the central cash box movements window. Unlike the
     * active box, this frame does not observe it.
     */
    private Caja caja_central;
    /**
     * Built once in the constructor and used for every money field, so all balances share one
     * locale format.
     */
    NumberFormat FormateadorMoneda;
    /**
     * Passed on to the new account and final count windows, and used on close to save the branch.
     */
    private ControladorBD cBD;
    /**
     * The box passed in must not be null, since it is observed and read at once. The other
     * arguments are only stored here and are first used by later handlers.
     */
    public jfrmPrincipal(Sucursal suc, Caja caj, Caja central,ControladorBD cBD) {
        initComponents();
        // initComponents ends with pack(), so this call replaces the packed size with a fixed 605
        // by 870 window.
        this.setSize(605,870);
        // Runs after setSize so the centering uses the final size and not the packed one.
        this.setLocationRelativeTo(null);   // Tamaño fijo y ventana centrada en pantalla
        // The window starts in number search mode because that checkbox is preselected in
        // initComponents. The name search button and both select buttons stay hidden until a mode
        // or a search result shows them.
        this.jBtn_BuscarPorNombre.setVisible(false);
        this.jBtn_SeleccionarCliente.setVisible(false);
        this.jBtn_SeleccionarCuenta.setVisible(false);
        s=suc;
        this.cBD=cBD;
        FormateadorMoneda = NumberFormat.getCurrencyInstance();
        caja_activa = caj;
        // From here on, every change the box reports calls update(), which refreshes the box
        // balance field.
        caja_activa.addObserver(this);
        caja_central=central;
        // Empieza asociado a la caja:
        jTxt_numeroCajaActiva.setText(caja_activa.getNombre());
        // With a US default locale, a balance of 1234.5 is shown as "$1,234.50". The symbol and
        // separators follow the JVM's default locale.
        String saldoCajaAct = FormateadorMoneda.format(caja_activa.getSaldo());
        jTxt_saldoCajaActiva.setText(saldoCajaAct);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jTxt_nombre = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jTxt_ncuenta = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jCck_busquedaxnombre = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        jBtn_BuscarPorNombre = new javax.swing.JButton();
        jCck_busquedaxnumcuenta = new javax.swing.JCheckBox();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jTxt_saldoCA = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jlstCuentas = new javax.swing.JList();
        jBtn_SeleccionarCuenta = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        jTxt_nombreCA = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jTxt_ncuentaCA = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jTxt_numeroCajaActiva = new javax.swing.JTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        jlstClientes = new javax.swing.JList();
        jBtn_BuscarPorNC = new javax.swing.JButton();
        jBtn_SeleccionarCliente = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        jTxt_saldoCajaActiva = new javax.swing.JTextField();
        jSeparator1 = new javax.swing.JSeparator();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu4 = new javax.swing.JMenu();
        jM_nuevacuenta = new javax.swing.JMenuItem();
        jMenu1 = new javax.swing.JMenu();
        jM_transf = new javax.swing.JMenuItem();
        jM_Ing = new javax.swing.JMenuItem();
        jM_reint = new javax.swing.JMenuItem();
        jM_rem = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jM_ult_mov = new javax.swing.JMenuItem();
        jM_domiciliaciones = new javax.swing.JMenuItem();
        jMenu3 = new javax.swing.JMenu();
        jM_arq_final = new javax.swing.JMenuItem();
        jM_Mov_CC = new javax.swing.JMenuItem();
        jM_Partes = new javax.swing.JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // Swing runs this listener before the EXIT_ON_CLOSE operation ends the program, so the
        // save in formWindowClosing finishes first.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jTxt_nombre.setDisabledTextColor(new java.awt.Color(100, 100, 100));
        // Disabled because number search is the starting mode. The checkbox handlers swap which of
        // the two search fields is enabled.
        jTxt_nombre.setEnabled(false);

        jLabel1.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel1.setText("Nombre cliente: ");

        jTxt_ncuenta.setDisabledTextColor(new java.awt.Color(100, 100, 100));

        jLabel2.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel2.setText("Numero cuenta:");

        jCck_busquedaxnombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCck_busquedaxnombreActionPerformed(evt);
            }
        });

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel3.setText("BUSQUEDA DE CUENTA BANCARIA");

        jBtn_BuscarPorNombre.setText("Buscar");
        jBtn_BuscarPorNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_BuscarPorNombreActionPerformed(evt);
            }
        });

        // Preselected to match the enabled number field and the visible number search button.
        jCck_busquedaxnumcuenta.setSelected(true);
        jCck_busquedaxnumcuenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCck_busquedaxnumcuentaActionPerformed(evt);
            }
        });

        jLabel4.setText("Introduzca el nombre de cliente o un numero de cuenta en el campo correspondiente:");

        jLabel5.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel5.setText("Saldo:");

        jTxt_saldoCA.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_saldoCA.setEditable(false);
        jTxt_saldoCA.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // getResource returns null if the image is missing from the classpath, and building an
        // ImageIcon from a null URL throws, so the window cannot be created without it.
        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/interfaz/Banco Dalsatia.jpg")));

        jlstCuentas.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Single selection means the select button reads exactly one account, or null when nothing
        // is selected.
        jlstCuentas.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jlstCuentas);

        jBtn_SeleccionarCuenta.setText("Seleccionar");
        jBtn_SeleccionarCuenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_SeleccionarCuentaActionPerformed(evt);
            }
        });

        jLabel7.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel7.setText("Nombre Cliente: ");

        jTxt_nombreCA.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_nombreCA.setEditable(false);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel8.setText("DATOS DE CUENTA ACTIVA");

        jLabel9.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel9.setText("Numero Cuenta: ");

        jTxt_ncuentaCA.setBackground(new java.awt.Color(250, 250, 250));
        jTxt_ncuentaCA.setEditable(false);

        jLabel10.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel10.setText("Caja Activa:");

        jTxt_numeroCajaActiva.setEditable(false);

        jlstClientes.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jlstClientes.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(jlstClientes);

        jBtn_BuscarPorNC.setText("Buscar");
        jBtn_BuscarPorNC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_BuscarPorNCActionPerformed(evt);
            }
        });

        jBtn_SeleccionarCliente.setText("Seleccionar");
        jBtn_SeleccionarCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtn_SeleccionarClienteActionPerformed(evt);
            }
        });

        jLabel11.setFont(new java.awt.Font("Tahoma", 2, 11)); // NOI18N
        jLabel11.setText("Saldo Caja:");

        jTxt_saldoCajaActiva.setEditable(false);

        jMenu4.setText("Creacion");

        jM_nuevacuenta.setText("Nueva Cuenta");
        jM_nuevacuenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_nuevacuentaActionPerformed(evt);
            }
        });
        jMenu4.add(jM_nuevacuenta);

        jMenuBar1.add(jMenu4);

        jMenu1.setText("Movimientos");

        jM_transf.setText("Transferencia");
        // Transfer, deposit, withdrawal, last movements and standing orders all need an active
        // account. They start disabled and are enabled by cuentaActiva(true).
        jM_transf.setEnabled(false);
        jM_transf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_transfActionPerformed(evt);
            }
        });
        jMenu1.add(jM_transf);

        jM_Ing.setText("Ingreso");
        jM_Ing.setEnabled(false);
        jM_Ing.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_IngActionPerformed(evt);
            }
        });
        jMenu1.add(jM_Ing);

        jM_reint.setText("Reintegro");
        jM_reint.setEnabled(false);
        jM_reint.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_reintActionPerformed(evt);
            }
        });
        jMenu1.add(jM_reint);

        jM_rem.setText("Remesa");
        // Remittance is enabled from the start because its window gets no account, unlike the
        // items above.
        jM_rem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_remActionPerformed(evt);
            }
        });
        jMenu1.add(jM_rem);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Consultas");

        jM_ult_mov.setText("Ultimos movimientos");
        jM_ult_mov.setEnabled(false);
        jM_ult_mov.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_ult_movActionPerformed(evt);
            }
        });
        jMenu2.add(jM_ult_mov);

        jM_domiciliaciones.setText("Domiciliaciones");
        jM_domiciliaciones.setEnabled(false);
        jM_domiciliaciones.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_domiciliacionesActionPerformed(evt);
            }
        });
        jMenu2.add(jM_domiciliaciones);

        jMenuBar1.add(jMenu2);

        jMenu3.setText("Caja");

        jM_arq_final.setText("Arqueo final");
        jM_arq_final.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_arq_finalActionPerformed(evt);
            }
        });
        jMenu3.add(jM_arq_final);

        jM_Mov_CC.setText("Movimientos Caja Central");
        jM_Mov_CC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_Mov_CCActionPerformed(evt);
            }
        });
        jMenu3.add(jM_Mov_CC);

        jM_Partes.setText("Partes de diferencia");
        jM_Partes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jM_PartesActionPerformed(evt);
            }
        });
        jMenu3.add(jM_Partes);

        jMenuBar1.add(jMenu3);

        setJMenuBar(jMenuBar1);

        // The generated horizontal layout has a banner row, the search area with labels, fields,
        // lists and buttons in columns, a separator, the active account block, and a right-aligned
        // row for the cash box name and balance.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel6)
            .addGroup(layout.createSequentialGroup()
                .addGap(173, 173, 173)
                .addComponent(jLabel3))
            .addGroup(layout.createSequentialGroup()
                .addGap(71, 71, 71)
                .addComponent(jLabel4))
            .addGroup(layout.createSequentialGroup()
                .addGap(59, 59, 59)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2))
                .addGap(44, 44, 44)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jTxt_ncuenta)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                    .addComponent(jTxt_nombre))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(jBtn_SeleccionarCliente)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jCck_busquedaxnumcuenta)
                            .addGap(28, 28, 28)
                            .addComponent(jBtn_BuscarPorNC))
                        .addComponent(jBtn_SeleccionarCuenta))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jCck_busquedaxnombre)
                        .addGap(18, 18, 18)
                        .addComponent(jBtn_BuscarPorNombre))))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSeparator1, GroupLayout.DEFAULT_SIZE, 584, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(218, 218, 218)
                .addComponent(jLabel8)
                .addContainerGap(223, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel9)
                    .addComponent(jLabel7))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(227, 227, 227)
                        .addComponent(jLabel5)
                        .addGap(5, 5, 5)
                        .addComponent(jTxt_saldoCA, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jTxt_ncuentaCA, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                            .addComponent(jTxt_nombreCA, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
                        .addGap(285, 285, 285))))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(249, Short.MAX_VALUE)
                .addComponent(jLabel10)
                .addGap(5, 5, 5)
                .addComponent(jTxt_numeroCajaActiva, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                .addGap(38, 38, 38)
                .addComponent(jLabel11)
                .addGap(5, 5, 5)
                .addComponent(jTxt_saldoCajaActiva, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22))
        );
        // The vertical group stacks the same rows from top to bottom. The gaps are fixed pixel
        // offsets that line up each select button beside its list.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel6)
                .addGap(18, 18, 18)
                .addComponent(jLabel3)
                .addGap(18, 18, 18)
                .addComponent(jLabel4)
                .addGap(21, 21, 21)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jCck_busquedaxnombre, GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel1)
                            .addComponent(jTxt_nombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(1, 1, 1))
                    .addComponent(jBtn_BuscarPorNombre, GroupLayout.Alignment.TRAILING))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(50, 50, 50)
                        .addComponent(jBtn_SeleccionarCliente)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jCck_busquedaxnumcuenta)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTxt_ncuenta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2)))
                    .addComponent(jBtn_BuscarPorNC))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(13, 13, 13)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(56, 56, 56)
                        .addComponent(jBtn_SeleccionarCuenta)))
                .addGap(18, 18, 18)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel8)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel7)
                            .addComponent(jTxt_nombreCA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(30, 30, 30)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel9)
                            .addComponent(jTxt_ncuentaCA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(48, 48, 48)
                        .addComponent(jLabel5))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(45, 45, 45)
                        .addComponent(jTxt_saldoCA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(43, 43, 43)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(jLabel10))
                    .addComponent(jTxt_numeroCajaActiva, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(3, 3, 3)
                        .addComponent(jLabel11))
                    .addComponent(jTxt_saldoCajaActiva, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(22, 22, 22))
        );
        // pack() sizes the frame from this layout, but the constructor then sets a fixed size.
        pack();
    }
    // </editor-fold>

    private void jCck_busquedaxnombreActionPerformed(java.awt.event.ActionEvent evt) {
        // The two checkboxes act as a pair. Selecting this one clears the other, enables the name
        // field, disables the number field and swaps which Buscar button is visible.
        jTxt_ncuenta.setEnabled(false);
        jCck_busquedaxnumcuenta.setSelected(false);
        jTxt_nombre.setEnabled(true);
        jBtn_BuscarPorNombre.setVisible(true);
        jBtn_BuscarPorNC.setVisible(false);
    }

    /**
     * The first call is used only as a found or not found check. On a match, the second call fills
     * the account list for the same typed name, and the user then picks one with Seleccionar.
     */
    private void jBtn_BuscarPorNombreActionPerformed(java.awt.event.ActionEvent evt) {
        jBtn_SeleccionarCuenta.setVisible(false);
        jBtn_SeleccionarCliente.setVisible(false);
        Producto p=null;
        // Fresh empty models are installed before searching, so results from an earlier search
        // disappear even when this search finds nothing.
        DefaultListModel dlm = new DefaultListModel();
        jlstClientes.setModel(dlm);
        DefaultListModel dlm2 = new DefaultListModel();
        jlstCuentas.setModel(dlm2);
        p=s.buscarCuentaPorNombre(jTxt_nombre.getText());
        // Clears the number field so the two search fields never show criteria from different
        // searches.
        jTxt_ncuenta.setText("");
        if(p==null){
            JOptionPane.showMessageDialog(rootPane, "Titular no encontrado", "Aviso", JOptionPane.INFORMATION_MESSAGE);
            dlm.clear();
            dlm2.clear();
        }else{
            dlm.clear();
            dlm2.clear();
            // The iterator walks the returned list in order, so the accounts appear in the order
            // the search returns them. Each is shown through its toString().
            ArrayList<Producto> a = s.buscarCuentas(jTxt_nombre.getText());
            Iterator iterador = a.listIterator();
            while(iterador.hasNext()){
                Producto prod = (Producto) iterador.next();
                dlm2.addElement(prod);
            }
            // The account select button is shown only after a successful name search, and the
            // client select button stays hidden.
            jBtn_SeleccionarCuenta.setVisible(true);
        }
    }

    /**
     * This mirrors the name checkbox handler. It restores number search mode, which is the state
     * the window starts in.
     */
    private void jCck_busquedaxnumcuentaActionPerformed(java.awt.event.ActionEvent evt) {
        jTxt_nombre.setEnabled(false);
        jCck_busquedaxnombre.setSelected(false);
        jTxt_ncuenta.setEnabled(true);
        jBtn_BuscarPorNombre.setVisible(false);
        jBtn_BuscarPorNC.setVisible(true);
    }

    private void jBtn_SeleccionarCuentaActionPerformed(java.awt.event.ActionEvent evt) {
        // The cast holds because only the name search fills this list, and it fills it with
        // Producto objects. A null result means nothing is selected.
        cuentaActiva= (Producto)jlstCuentas.getSelectedValue();
        if(cuentaActiva==null)
            JOptionPane.showMessageDialog(rootPane, "No ha seleccionado una cuenta", "Aviso", JOptionPane.INFORMATION_MESSAGE);
        else{  
            jTxt_ncuenta.setText(cuentaActiva.getNumeroProducto());
            String cadenaMoneda = FormateadorMoneda.format(cuentaActiva.getSaldo());
            jTxt_saldoCA.setText(cadenaMoneda);
            // The holder name comes from the name search field as typed, not from the account.
            jTxt_nombreCA.setText(jTxt_nombre.getText());
            jTxt_ncuentaCA.setText(cuentaActiva.getNumeroProducto());
            // Enables the five account-only menu items now that cuentaActiva is not null.
            cuentaActiva(true);
            cuentaActiva.addObserver(this); // Para observar los cambios en el saldo
        }
    }

    /**
     * Number search lists the clients of the single matching account in the client list, leaving
     * the account list empty. The account is then kept in cuentaEncontrada for the client select
     * button.
     */
    private void jBtn_BuscarPorNCActionPerformed(java.awt.event.ActionEvent evt) {
        jBtn_SeleccionarCuenta.setVisible(false);
        jBtn_SeleccionarCliente.setVisible(false);
        Producto p=null;
        DefaultListModel dlm = new DefaultListModel();
        jlstClientes.setModel(dlm);
        DefaultListModel dlm2 = new DefaultListModel();
        jlstCuentas.setModel(dlm2);
        // The number field text is passed as typed. A null result shows a notice and leaves both
        // lists empty.
        p=s.buscarCuentaPorNum(jTxt_ncuenta.getText());
        jTxt_nombre.setText("");
        if(p==null){
            JOptionPane.showMessageDialog(rootPane, "Numero de cuenta no encontrado", "Aviso", JOptionPane.INFORMATION_MESSAGE);
            dlm.clear();
            dlm2.clear();
        }else{
            dlm.clear();
            dlm2.clear();
            // Copies each element of the account's client list into the visible list, which shows
            // them through toString().
            for(int i=0;i<p.getListaClientes().size();i++)
                dlm.addElement(p.getListaClientes().get(i));
            jBtn_SeleccionarCliente.setVisible(true);
            // The found account is kept apart and becomes active only when a client is picked,
            // in jBtn_SeleccionarClienteActionPerformed, which reads it and not the list.
            cuentaEncontrada=p;
        }
    }

    private void jBtn_SeleccionarClienteActionPerformed(java.awt.event.ActionEvent evt) {
        // Only checks that a client is selected. Which client is chosen affects just the name
        // shown below.
        Object o= jlstClientes.getSelectedValue();
        if(o==null)
            JOptionPane.showMessageDialog(rootPane, "No ha seleccionado un cliente", "Aviso", JOptionPane.INFORMATION_MESSAGE);
        else{
            // The account found by the last number search becomes active. The client list only
            // picks the name shown, not the account.
            cuentaActiva=cuentaEncontrada;
            jTxt_ncuenta.setText(cuentaActiva.getNumeroProducto());
            String cadenaMoneda = FormateadorMoneda.format(cuentaActiva.getSaldo());
            jTxt_saldoCA.setText(cadenaMoneda);
            // The selected client's toString() becomes the holder name shown for the active
            // account.
            jTxt_nombreCA.setText(jlstClientes.getSelectedValue().toString());
            jTxt_ncuentaCA.setText(cuentaActiva.getNumeroProducto());
            cuentaActiva(true);
            cuentaActiva.addObserver(this); // Para observar los cambios en el saldo
        }
    }


    /**
     * Each menu handler below follows the same pattern. It builds the child window with the data
     * it needs and this frame, disables this frame so it cannot be used meanwhile, then shows the
     * child. No handler here re-enables the frame.
     */
    private void jM_nuevacuentaActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmNuevaCuenta jf_nc = new jfrmNuevaCuenta(s,this,this.getCaja_activa(),cBD);
        this.setEnabled(false);
        jf_nc.show();
    }

    /**
     * The child gets the active account object itself. The deposit, withdrawal, movements and
     * standing orders windows get only its number.
     */
    private void jM_transfActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmTransferencia jf_t = new jfrmTransferencia(this,s,cuentaActiva);
        this.setEnabled(false);
        jf_t.show();
    }

    private void jM_IngActionPerformed(java.awt.event.ActionEvent evt) {
        // getNumeroProducto() is safe to call here only because this item stays disabled while
        // cuentaActiva is null.
        jfrmIngreso jf_ing = new jfrmIngreso(s,cuentaActiva.getNumeroProducto(),this,this.getCaja_activa());
        this.setEnabled(false);
        jf_ing.show();
    }

    private void jM_reintActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmReintegro jf_r = new jfrmReintegro(s,cuentaActiva.getNumeroProducto(),this,this.getCaja_activa());
        this.setEnabled(false);
        jf_r.show();
    }

    /**
     * Needs neither an account nor a cash box, so it can run before any search.
     */
    private void jM_remActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmRemesa jf_rc = new jfrmRemesa(s,this);
        this.setEnabled(false);
        jf_rc.show();
    }

    /**
     * Like deposit and withdrawal, this relies on its menu item being enabled only once an account
     * is active.
     */
    private void jM_ult_movActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmMovimientos jf_m = new jfrmMovimientos(s,cuentaActiva.getNumeroProducto(),this,this.getCaja_activa());
        this.setEnabled(false);
        jf_m.show();
    }

    private void jM_domiciliacionesActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmDomiciliaciones jf_d = new jfrmDomiciliaciones(s,cuentaActiva.getNumeroProducto(),this,this.getCaja_activa());
        this.setEnabled(false);
        jf_d.show();
    }

    /**
     * Gets the active box and the database controller, the same pair as the new account window.
     */
    private void jM_arq_finalActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmArqFinal jf_af = new jfrmArqFinal(s,this,this.getCaja_activa(),cBD);
        this.setEnabled(false);
        jf_af.show();
    }

    /**
     * The only handler that passes both the active box and the central box.
     */
    private void jM_Mov_CCActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmMovCajaCentral jf_mcc = new jfrmMovCajaCentral(s,this,this.getCaja_activa(),this.getCaja_central());
        this.setEnabled(false);
        jf_mcc.show();
    }

    /**
     * Gets only the branch and this frame.
     */
    private void jM_PartesActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmPartes jf_p = new jfrmPartes(s, this);
        this.setEnabled(false);
        jf_p.show();
    }

    /**
     * The save runs on the event thread during the close, before EXIT_ON_CLOSE ends the program,
     * so a slow save delays the exit.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        cBD.guardarEnBD(s);
    }

    /**
     * Switches the five account-dependent menu items together, true enabling and false disabling
     * them. Remittance, new account and the cash box items are not affected.
     */
    private void cuentaActiva(boolean b){
        if(b){
            jM_Ing.setEnabled(true);
            jM_reint.setEnabled(true);
            jM_domiciliaciones.setEnabled(true);
            jM_ult_mov.setEnabled(true);
            jM_transf.setEnabled(true);
        }else{
            jM_Ing.setEnabled(false);
            jM_reint.setEnabled(false);
            jM_domiciliaciones.setEnabled(false);
            jM_ult_mov.setEnabled(false);
            jM_transf.setEnabled(false);
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton jBtn_BuscarPorNC;
    private javax.swing.JButton jBtn_BuscarPorNombre;
    private javax.swing.JButton jBtn_SeleccionarCliente;
    private javax.swing.JButton jBtn_SeleccionarCuenta;
    private javax.swing.JCheckBox jCck_busquedaxnombre;
    private javax.swing.JCheckBox jCck_busquedaxnumcuenta;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JMenuItem jM_Ing;
    private javax.swing.JMenuItem jM_Mov_CC;
    private javax.swing.JMenuItem jM_Partes;
    private javax.swing.JMenuItem jM_arq_final;
    private javax.swing.JMenuItem jM_domiciliaciones;
    private javax.swing.JMenuItem jM_nuevacuenta;
    private javax.swing.JMenuItem jM_reint;
    private javax.swing.JMenuItem jM_rem;
    private javax.swing.JMenuItem jM_transf;
    private javax.swing.JMenuItem jM_ult_mov;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenu jMenu4;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTextField jTxt_ncuenta;
    private javax.swing.JTextField jTxt_ncuentaCA;
    private javax.swing.JTextField jTxt_nombre;
    private javax.swing.JTextField jTxt_nombreCA;
    private javax.swing.JTextField jTxt_numeroCajaActiva;
    private javax.swing.JTextField jTxt_saldoCA;
    private javax.swing.JTextField jTxt_saldoCajaActiva;
    /**
     * Filled by number search with the clients of the found account.
     */
    private javax.swing.JList jlstClientes;
    /**
     * Filled by name search with Producto objects, which the account select handler casts back.
     */
    private javax.swing.JList jlstCuentas;
    // End of variables declaration

    public void update(Observable o, Object arg) {
        // Called by the active cash box and by any selected account, with no check of which one
        // changed, so both balance fields are refreshed each time. Before any account is chosen
        // only the box balance is shown.
        if (cuentaActiva != null) {
            String cadenaMoneda = FormateadorMoneda.format(cuentaActiva.getSaldo());
            jTxt_saldoCA.setText(cadenaMoneda);
        }
        // Reads through the getter, so after setCaja_activa this shows the new box's balance even
        // if the change came from the old box.
        String saldoCajaAct = FormateadorMoneda.format(this.getCaja_activa().getSaldo());
        jTxt_saldoCajaActiva.setText(saldoCajaAct);
    }

    /**
     * @return the caja_central
     */
    public Caja getCaja_central() {
        // Returns the box given to the constructor or the last one set. It is passed to the
        // central cash box movements window.
        return caja_central;
    }

    /**
     * @param caja_central the caja_central to set
     */
    public void setCaja_central(Caja caja_central) {
        // Only replaces the reference. No observer is registered and no field is refreshed.
        this.caja_central = caja_central;
    }

    /**
     * @return the caja_activa
     */
    public Caja getCaja_activa() {
        // Used by every handler that passes the box to a child window, so all of them share the
        // same box object.
        return caja_activa;
    }

    /**
     * @param caja_activa the caja_activa to set
     */
    public void setCaja_activa(Caja caja_activa) {
        // Replacing the box does not register this frame with the new one or update the box name
        // and balance fields. The constructor's addObserver call covers only the box given there.
        this.caja_activa = caja_activa;
    }

}
