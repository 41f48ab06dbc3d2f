package dalsatia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Transient;
import javax.swing.JOptionPane;

@Entity
public class Sucursal implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;                    //clave primaria
    /**
     * The lists are created in the constructor; setters replace them only with ArrayList
     * instances.
     */
    @OneToMany(cascade=CascadeType.ALL)
    private List <Producto> mProducto     ;
    public List<Producto> getProducto() {
        return mProducto;
    }
    public void setProducto(ArrayList<Producto> val) {
        this.mProducto = val;
    } 
    public void insertarProducto(Producto p){
        mProducto.add(p);
    }
    @OneToMany(cascade=CascadeType.ALL)
    private List <Remesa> mRemesa       ;
    public List<Remesa> getRemesa() {
        return mRemesa;
    }
    public void setRemesa(ArrayList<Remesa> val) {
        this.mRemesa = val;
    }
    @OneToMany(cascade=CascadeType.ALL)
    private List <Empleado> mEmpleado;
    @OneToMany(cascade=CascadeType.ALL)
    private List <Caja> mCajas;
    

        /**
         * The field is transient, so it is not persisted. It formats amounts with the default
         * locale currency.
         */
        @Transient
        NumberFormat FormateadorMoneda = NumberFormat.getCurrencyInstance();
     
    public Sucursal(){
        // inicializa todos los arraylist
        mProducto=new ArrayList<>()       ;
        mRemesa=new ArrayList<>()       ;
        mEmpleado= new ArrayList<>();
        mCajas= new ArrayList<Caja>();
    }
    /**
     * Genera un resumen de una remesa de cargos
     * en cada registro tipo 5180 se tiene la 
     * cabecera de la remesa
     * registro tipo 5680 por elemento obligatorio de la remesa
     * registro tipo 5980 con el total de la remesa
     * se analizan linea a linea y se acumulan en una cadena.
     * Las subcadenas indican campos
     * @param path la ruta al fichero para leer
     * @return una cadena con el resumen
     */
    public String verRemesaCargos(String path){
        // The input is fixed-width, and the record type is in columns 0 to 3. A line shorter than
        // the fields it uses throws StringIndexOutOfBoundsException, which this method does not
        // catch.
        String textoResumen = "";
        try (FileReader fr = new FileReader(path)) {
            BufferedReader bf = new BufferedReader(fr);
            String linea, buf;
            while ((linea = bf.readLine()) != null) {
                buf = linea.substring(0, 4);
                if (buf.compareTo("5180") == 0) {
                    String ordenante = linea.substring(28, 68)+("\n");
                    textoResumen += ordenante;
                } else {
                    if (buf.compareTo("5680") == 0) {
                        String titular = linea.substring(28, 68);
                        // The amount field is 10 characters and is stored in cents. Commas are
                        // removed before parsing, so "0000012345" becomes 123.45.
                        String importe = linea.substring(88, 98);    
                        importe=importe.replace(",","");
                        Double importe2 = Double.parseDouble(importe) / 100;
                        String cadenaMoneda1 = FormateadorMoneda.format(importe2);
                        textoResumen += "\n" + titular + "\t" + cadenaMoneda1;
                    }else if (buf.compareTo("5980")==0){
                        String total=linea.substring(88, 98);    
                        total=total.replace(",","");
                        Double total2 = Double.parseDouble(total)/100;
                        String cadenaMoneda1 = FormateadorMoneda.format(total2);
                        textoResumen+="\n\nTotal remesa: " + cadenaMoneda1;
                        
                    }
                }
            }
        } catch (IOException ex) {
            // On an I/O error, this logs the error and returns whatever summary was built up to
            // that point.
            Logger.getLogger(Sucursal.class.getName()).log(Level.SEVERE, null, ex);
        }
        return textoResumen;
    }

    
    /**
     * Genera un resumen de una remesa de abonos
     * (registros 0356 ordenante, 0656 abonos, 0856 total)
     * @param path la ruta al fichero para leer
     * @return una cadena con el resumen
     */
    public String verRemesaAbonos(String path){
        String subcadena;
        String titular=null;
        String importe=null;
        String cadenaMoneda1=null;
        String textoResumen = "";
        String total;
        double total2, importe2 = 0;
        try (FileReader fr = new FileReader(path)) {
            BufferedReader bf = new BufferedReader(fr);
            String linea, buf;
            while ((linea = bf.readLine()) != null) {
                buf = linea.substring(0, 4);
                // Only the 0356 lines whose subtype is not 001 contribute the payer name. The 001
                // line carries the date and account.
                if (buf.compareTo("0356") == 0) {
                    subcadena = linea.substring(26, 29);
                    if (subcadena.compareTo("001") != 0) {
                        String ordenante = linea.substring(29, 60) + ("\n");
                        textoResumen += ordenante;
                    }
                } else {
                    if (buf.compareTo("0656") == 0) {
                        subcadena = linea.substring(26, 29);
                        // Subtype 010 stores the formatted amount. The following 011 line prints
                        // it next to the holder. If a 011 line comes first, it prints "null".
                        if (subcadena.compareTo("010") == 0) {
                            importe = linea.substring(29, 41);
                            importe2 = Double.parseDouble(importe) / 100;
                            cadenaMoneda1 = FormateadorMoneda.format(importe2);
                        } else {
                            if (subcadena.compareTo("011") == 0) {
                                titular = linea.substring(29, 60);
                                // The amount shown here is always the last one read, whether it
                                // came from a 010 or a 0856 line.
                                textoResumen += "\n" + titular + "\t" + cadenaMoneda1;
                            }
                        }
                    } else if (buf.compareTo("0856")==0){
                        // The 12-character total is in cents. For example, "000000010000" is shown
                        // as 100.00.
                        total=linea.substring(29, 41);
                        total2 = Double.parseDouble(total)/100;
                        cadenaMoneda1 = FormateadorMoneda.format(total2);
                        textoResumen += "\n\nTotal remesa: " + cadenaMoneda1;
                    }
                }
            }
        } catch (IOException ex) {
            Logger.getLogger(Sucursal.class.getName()).log(Level.SEVERE, null, ex);
        }
        return textoResumen;
    }
    
    /**
     * Se incorporan al sistema los recibos del fichero de remesa
     * se analiza registro a registro
     * se buscaran productos con el numero de cuenta, si no se encuentra 
     * nos advierte y sigue con el siguiente
     * si se encuentra se van a almacenar los datos en una Operacion de remesa.
     * y se manda actualizar el saldo de la cuenta
     * con SimpleDateFormat conseguimos la fecha a partir del texto.
     * DecimalFormat nos da el importe como un Number
     * con el que podemos realizar operaciones mediante floatValue.
     * @param path
     * @throws ParseException 
     * @throws IOException si no se puede leer el fichero
     */
    
    public void incorporarRemesaCargos(String path) throws ParseException, IOException{      
        String linea, buf, ordenante ="";
        String numCta, concepto, importe, fecha="";
        Remesa r = new Remesa();
        String totalAOrdenante="0";
        OPRemesa op;
        Producto p;
        String numCtaOrdenante="";
        double saldofinal;
        
        double total=0;
        //registro tipo 53 datos del ordenante
        //registro tipo 56 datos de las cuentas que van a ser cargadas
        //registro 59 datos de cierre del ordenante
        try (FileReader fr = new FileReader(path)) {
            BufferedReader bf = new BufferedReader(fr);
            //se lee linea a linea y procesamos los datos
            while ((linea = bf.readLine()) != null) {
                buf = linea.substring(0, 4);                
                // The 5380 header must come before the 5680 lines, because they parse its date. An
                // empty date makes parse throw ParseException.
                if (buf.compareTo("5380")==0){
                    fecha=linea.substring(22, 28);
                    ordenante=linea.substring(28, 68);
                    numCtaOrdenante=linea.substring(68,88);
                    
                }else if (buf.compareTo("5680")==0){
                    op=new OPRemesa();
                    numCta=linea.substring(68, 88);
                    importe=linea.substring(88,98);
                    concepto=linea.substring(114, 154);
                                        
                    op.setConcepto(concepto);
                    
                    // The date is read as day, month and two-digit year. For example, "150324" is
                    // read as 15 March 2024.
                    SimpleDateFormat df1 = new SimpleDateFormat("ddMMyy");
                    op.setFechaOperacion(df1.parse(fecha));
                    
                    // The amount is in cents, as verRemesaCargos reads it: "0000004000" is 40.00.
                    DecimalFormat df2 = new DecimalFormat("#######,##");
                    Number n = df2.parse(importe.replace(",", "")).doubleValue() / 100;
                    op.setImporte(n.floatValue());

                    
                    //se añade al movimiento de la remesa
                    r.insertarMovimientoenRemesa(op);
                    
                    //se obtiene el producto y se le asigna el movimiento tambien
                    p=devuelveProducto(numCta);

                    // An unknown account only shows a dialog and the loop continues. The operation
                    // has already been added to the remittance.
                    if (p==null){
                        JOptionPane.showMessageDialog(null, "La cuenta con numero " + numCta + " no existe, se omitira este cargo", "Aviso", JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        // The domiciliation is registered with the payer name before the charge is
                        // applied.
                        if (p.buscarDomiciliacion(ordenante) == false) {
                            Domiciliacion domi=new Domiciliacion();
                            domi.setOrdenante(ordenante);
                            p.insertarDomiciliacion(domi);
                        }

                        p.insertarMovimientoProducto(op);
                        saldofinal = (p.getSaldo() - n.floatValue());
                        //redondeo a dos decimales
                        saldofinal = Math.rint(saldofinal * 100) / 100;
                        p.setSaldo(saldofinal);
                        total += n.floatValue();
                    }
                }else{
                    if(buf.compareTo("5980")==0){
                       // The declared total is read, but the payer is credited with the sum of the
                       // charges applied, so a charge skipped above is not credited.
                       totalAOrdenante=linea.substring(88,98);
                        
                    }
                }
            }
 
           DecimalFormat df2 = new DecimalFormat("#######,##");
           Number n = df2.parse(totalAOrdenante);            
                // An unknown payer account only shows a dialog, as an unknown charged account does.
                p = devuelveProducto(numCtaOrdenante);
                if (p==null){
                    JOptionPane.showMessageDialog(null, "La cuenta del ordenante " + numCtaOrdenante + " no existe, no se le abonara la remesa", "Aviso", JOptionPane.INFORMATION_MESSAGE);
                } else {
                    saldofinal = (p.getSaldo() + total);
                    //redondeo a dos decimales
                    saldofinal = Math.rint(saldofinal * 100) / 100;
                    p.setSaldo(saldofinal);
                }
                // The remittance is stored after the payer has been credited. An I/O error skips
                // both steps and reaches the caller.
                insertarRemesaaSucursal(r);
        } catch (IOException ex) {
            Logger.getLogger(Sucursal.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }
    
    
    /**
     * Se incorporan al sistema la remesa de abonos.
     * registro tipo 0356 y trae datos del ordenante
     * registro tipo 0656 los datos de abonos
     * registro tipo 0856 cierre del ordenante
     * @param path
     * @throws ParseException 
     * @throws IOException si no se puede leer el fichero
     */
    public void incorporarRemesaAbonos(String path) throws ParseException, IOException{      
        String linea, buf, subcadena, titular;
        String totalDeOrdenante="0";
        String fecha="",numCta = null,  concepto;
        Remesa r = new Remesa();
        Double importe2 = null;
        OPRemesa op = null;
        Producto pr;
        String numCtaOrdenante="";
        Double totalDeOrdenante2;
        double total=0;
        
        try (FileReader fr = new FileReader(path)) {
            BufferedReader bf = new BufferedReader(fr);
            //se lee linea a linea y procesamos los datos
            while ((linea = bf.readLine()) != null) {
                buf = linea.substring(0, 4);
                if (buf.compareTo("0356")==0){
                    // Subtype 001 gives the date at columns 35 to 40 and the payer account at
                    // columns 41 to 60. Subtype 002 is read but not used.
                    subcadena=linea.substring(26, 29);
                    if (subcadena.compareTo("001")==0){
                        fecha=linea.substring(35, 41);
                        numCtaOrdenante=linea.substring(41,61);
                    }else{
                        if (subcadena.compareTo("002")==0){
                            titular=linea.substring(29, 60);
                        }
                    }
                }else{
                    if(buf.compareTo("0656")==0){
                        subcadena=linea.substring(26,29);
                        // A 010 line starts the operation and records its amount and account. The
                        // 016 line that follows completes it and applies it. Without a preceding
                        // 010 line, op is null.
                        if (subcadena.compareTo("010")==0){
                            op= new OPRemesa();
                            String importe=linea.substring(29,41);
                            numCta=linea.substring(41,61);
                            importe2 = Double.parseDouble(importe)/100;
                            op.setImporte(importe2);
                        }else{
                            if(subcadena.compareTo("016")==0){
                            concepto=linea.substring(29, 60);
                            
                            op.setConcepto(concepto);
                            
                            SimpleDateFormat df1 = new SimpleDateFormat("ddMMyy");
                            op.setFechaOperacion(df1.parse(fecha));
                            
                            //se añade al movimiento de la remesa
                            r.insertarMovimientoenRemesa(op);
                            
                            // An unknown account only shows a dialog, as in the charges import.
                            pr=devuelveProducto(numCta);
                            if (pr==null){
                                JOptionPane.showMessageDialog(null, "La cuenta con numero " + numCta + " no existe, se omitira este abono", "Aviso", JOptionPane.INFORMATION_MESSAGE);
                            } else {
                            pr.insertarMovimientoProducto(op);
                              
                            // The amount is added to the beneficiary's balance without rounding.
                            pr.setSaldo(pr.getSaldo()+ importe2);
                            total+=importe2;
                            }
                            }
                        }
                    }else{
                        if(buf.compareTo("0856")==0){
                            totalDeOrdenante=linea.substring(29,41);
                        
                        }
                    }
                }
            }
            // The declared 0856 total is read, but the payer is debited with the sum of the
            // credits applied, so a credit skipped above is not debited.
            totalDeOrdenante2 = Double.parseDouble(totalDeOrdenante)/100;
            
            pr = devuelveProducto(numCtaOrdenante);
            if (pr==null){
                JOptionPane.showMessageDialog(null, "La cuenta del ordenante " + numCtaOrdenante + " no existe, no se le cargara la remesa", "Aviso", JOptionPane.INFORMATION_MESSAGE);
            } else {
                pr.setSaldo((pr.getSaldo()-total));
            }
            
            insertarRemesaaSucursal(r);
        } catch (IOException ex) {
            Logger.getLogger(Sucursal.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }
    
    /**
     * añadimos una remesa a la sucursal.
     * @param r una remesa
     */
    public void insertarRemesaaSucursal(Remesa r){
        mRemesa.add(r);
    }
    /**
     * se busca en la lista de productos y se devuelve aquel que nos interesa
     * @param numCta el numero de cuenta a buscar
     * @return el objeto producto solicitado o null si no existe
     */
    private Producto devuelveProducto(String numCta) {
       // This returns the first product whose number matches exactly. A product with a null number
       // throws an exception here.
       Iterator<Producto> i = mProducto.listIterator();
       Producto p;
       while(i.hasNext()){
           p= i.next();
           if (p.getNumeroProducto().compareTo(numCta)==0){
               return p;
           }
           
       }
       // A null result is handled by callers: both imports warn and skip.
       return null;
    }
    
    /**
     * fuerza la busqueda en una lista de cuentas y devuelve una determinada
     * @param patronBusqueda el parametro determinante de la busqueda
     * @return la cuenta buscada o null si no existe
     */
    public Producto buscarCuentaPorNum(String patronBusqueda){
        // This performs the same exact-match search as devuelveProducto, but is public.
        Iterator<Producto> it = mProducto.iterator();
        Producto praux;
        while (it.hasNext()) {
            praux=it.next();
                if(patronBusqueda.compareTo(praux.getNumeroProducto())==0){
                    return praux;
                    
                }
        }
        return null;
    }
        
    public Producto buscarCuentaPorNombre(String patronBusqueda){
        Iterator<Producto> it = mProducto.iterator();
        Producto praux;
        while (it.hasNext()) {
            praux=it.next();
            // This returns the first product that has any client whose full name matches exactly.
            List<Cliente> lc = praux.getListaClientes();
            Cliente cliaux;
            Iterator<Cliente> it2 = lc.iterator();
            while (it2.hasNext()){
                cliaux=it2.next();
                if(patronBusqueda.compareTo(cliaux.getNombreCompleto())==0){
                    return praux;
                    
                }
            }
        }
        return null;
    }
    
    public String sigNumeroCuentaMax(String DC) {
        // The sequence starts at 1000000000. For example, with DC "12" and existing numbers ending
        // in 1000000000 and 1000000001, the result is the prefix + "12" + "1000000002".
        int num = 1000000000;
        Iterator<Producto> it = mProducto.iterator();
        Producto praux;
        int numCuenta;
        boolean encontrado=false;
        while(encontrado==false){
            while (it.hasNext() && encontrado==false) {
                praux = it.next();
                // Account numbers are expected to hold the DC at characters 8 and 9, followed by
                // the numeric part from character 10.
                if(DC.compareTo(praux.getNumeroProducto().substring(8, 10))==0){
                    // Integer.valueOf throws NumberFormatException if the numeric part has more
                    // than 10 digits or exceeds the int range.
                    numCuenta=Integer.valueOf(praux.getNumeroProducto().substring(10));
                    if(numCuenta==num){
                        encontrado=true;
                    }
                }
            }
            if (encontrado==true){
                // Each increment rescans the whole list, so the cost grows with the number of
                // products times the number of taken values.
                num++;
                encontrado=false;
                // se vuelve a recorrer la lista entera con el nuevo numero
                it = mProducto.iterator();
            }else{
                encontrado=true;
            }
        }
        return "20984002"+DC+String.valueOf(num);
    }
               
    /**
     * busca en la lista de cuentas todas las que tengan un cliente con ese nombre
     * @param patronBusqueda el parametro determinante de la busqueda
     * @return las cuentas encontradas, vacia si no hay ninguna
     */
    public ArrayList<Producto> buscarCuentas(String patronBusqueda){
        Iterator<Producto> it = mProducto.iterator();
        Producto praux;
        ArrayList<Producto> cuentas=new ArrayList<>();
        while (it.hasNext()) {
            praux=it.next();
            List<Cliente> lc = praux.getListaClientes();
            Cliente cliaux;
            Iterator<Cliente> it2 = lc.iterator();
            // The fin flag stops the search after the first matching client, so each product is
            // added at most once.
            boolean fin=false;
            while (it2.hasNext() && fin==false){
                cliaux=it2.next();
                if(patronBusqueda.compareTo(cliaux.getNombreCompleto())==0){
                    cuentas.add(praux);
                    fin=true;
                }
            }
        }
        return cuentas;
    }

    public List<Empleado> getMEmpleado() {
        return mEmpleado;
    }

    public void setMEmpleado(ArrayList<Empleado> mEmpleado) {
        this.mEmpleado = mEmpleado;
    }

    public List<Caja> getMCajas() {
        return mCajas;
    }

    public void setMCajas(ArrayList<Caja> mCajas) {
        this.mCajas = mCajas;
    }

    public void insertarCaja(Caja c) {
        mCajas.add(c);
    }
    public void insertarEmpleado(Empleado e){
        mEmpleado.add(e);
    }
    /**
     * This returns the first employee whose username and password both match, or null. A null
     * username or password throws NullPointerException.
     */
    public Empleado buscarEmpleado(String e,String pass) {
        boolean encontrado = false;
        int i = 0;
        while (encontrado == false && i < mEmpleado.size()) {
            if (e.equals(mEmpleado.get(i).getUsuario())) {
                if (pass.equals(mEmpleado.get(i).getPassword())) {
                    encontrado = true;
                    return mEmpleado.get(i);
                }
            }
            i++;
        }
        return null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    
    
                        
}
