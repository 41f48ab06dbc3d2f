package dalsatia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/** Clase base de la que heredan el resto de productos.
 * Reune los parametros del producto y sus operaciones
 */

@Entity
public class Producto extends Observable implements Serializable {
    /**
     * The class extends Observable, so every balance change made through setSaldo notifies its
     * observers.
     */
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;                    //clave primaria


    //una lista de parametros tales como los clientes, el numero de cuenta
    // los saldos y movimientos se aloja aqui. en esta clase
    // se dispone de todas aquellas operaciones aplicables a la cuenta
    //ingresar, reintegrar, transferir etc
    
    public Producto(){
        // The client list starts empty so that the searches in Sucursal can iterate it without a
        // null check.
        listaClientes=new ArrayList<>();
    }
    
    
    /** 
     * Getters y setters
     * Se documentan por si mismos
     */
    public List<Cliente> getListaClientes() {
        // This returns the live list, so a caller's changes are persisted through the cascade on
        // this relation.
        return listaClientes;
    }
    
    /**
     * Only an ArrayList is accepted here, even though the field is declared as a List.
     */
    public void setListaClientes(ArrayList<Cliente> listaClientes) {
        this.listaClientes = listaClientes;
    }



    /**
     * With CascadeType.ALL, the clients are saved and removed together with the product.
     */
    @OneToMany(cascade=CascadeType.ALL)
    private List <Cliente> listaClientes;
    
    
    private String numeroProducto;
    @OneToMany(cascade=CascadeType.ALL)
    private List  <Movimiento> mMovimiento= new ArrayList<>();
    @OneToMany(cascade=CascadeType.ALL)
    private List<Domiciliacion> mDomiciliacion = new ArrayList<>();
    /**
     * This returns the live list of movements, not a copy.
     */
    public List<Movimiento> getMovimiento() {
        return mMovimiento;
    }
    public void setMovimiento(ArrayList<Movimiento> val) {
        this.mMovimiento = val;
    }
    public String getNumeroProducto() {
        return numeroProducto;
    }
    public void setNumeroProducto(String val) {
        this.numeroProducto = val;
    }
    public void insertarMovimientoProducto(Movimiento m){
        this.mMovimiento.add(m);
    }
    private double saldo;
    /**
     * The balance is a double, so repeated sums can drift by fractions of a cent. The remittance
     * import rounds the result to two decimals; the other operations do not.
     */
    public double getSaldo(){
        return saldo;
    }
    /**
     * Every assignment notifies the observers, even when the value is unchanged. A transfer
     * therefore produces two notifications.
     */
    public void setSaldo (double saldo){
       this.saldo=saldo;
       this.setChanged();
       this.notifyObservers();
    }
    /**
     * busca una domiciliacion para saber si existe y asi
     * poder decidir si se pueden cargar los recibos o no
     * @param ord el nombre del ordenante
     * @return verdadero o falso segun si lo encuentra o no
     */
    public boolean buscarDomiciliacion(String ord){
        // The loop stops at the first domiciliation whose payer equals the given one. Null or no
        // match gives false.
        boolean devolver=false;
        int i = 0;
        while(devolver==false && i < mDomiciliacion.size()){
            if(mDomiciliacion.get(i).getOrdenante().equals(ord)){
                devolver=true;
            }
            i++;
        }
        return devolver;
    }
    public List<Domiciliacion> getDomiciliaciones(){
        return this.mDomiciliacion;
    }
    public void insertarDomiciliacion(Domiciliacion domic){
        this.mDomiciliacion.add(domic);
    }
    /**
     * ingresaremos en efectivo. crearemos una operacion basica
     * que se añadira al movimiento de la cuenta y a la caja activa.
     * el saldo se actualiza mediante su setter
     * @param ingreso cantidad a insertar
     * @param caja_activa la caja en la que se registra la operacion
     */
    public void ingresar_enCta(double ingreso, Caja caja_activa){
        // The balance is updated before the movement is recorded. Observers therefore see the new
        // balance while the movement is not yet in the list.
        double aux=getSaldo();
        aux+=ingreso;
        setSaldo(aux);

        // One single OPBasica is shared by the account movements and the active cash desk. Both
        // hold the same object.
        OPBasica ing=new OPBasica();
        ing.setConcepto("Ingreso en efectivo");
        ing.setImporte(ingreso);
        ing.setFechaOperacion(new Date());
        insertarMovimientoProducto(ing);
        caja_activa.anadirOpBasica(ing);



    }
    /**
     * se pueden reintegrar cantidades mediante OP basicas tambien pero en este
     * caso el importe de la operacion sera negativo
     * la cantidad debe restarse al saldo
     * al haber un cambio notificaremos a los observadores suscritos
     * y se añadira al movimiento de la cuenta y a la caja activa
     * @param reintegro cantidad a reintegrar
     * @param caja_activa la caja en la que se registra la operacion
     */
    public void reintegrar_enCta(double reintegro, Caja caja_activa){
        // There is no balance check, so a withdrawal can leave the balance negative.
        double aux=getSaldo();
        aux-=reintegro;
        setSaldo(aux);

        OPBasica reint= new OPBasica();
        reint.setConcepto("Reintegro");
        // The amount is stored as a negative value so that the movement list can be summed
        // directly. For example, withdrawing 50 records -50.
        reint.setImporte(-reintegro);
        reint.setFechaOperacion(new Date());
        insertarMovimientoProducto(reint);
        caja_activa.anadirOpBasica(reint);



    }
    /**
     * transfiere una cantidad de esta cuenta a la cuenta de destino
     * actualizando ambos saldos mediante su setter
     * @param cantidad la cantidad a transferir
     * @param cta_destino la cuenta a la que transferiremos el saldo
     */
    public void transferencia(double cantidad, Producto cta_destino){
        /* hay que hacer debito en esta cuenta e ingreso en destino
         */
        cta_destino.setSaldo(cta_destino.getSaldo()+cantidad);
        // The destination is credited before this account is debited. Each step calls setSaldo, so
        // each one notifies its own observers. No movement is recorded for either account.
        setSaldo(getSaldo()-cantidad);
    }
    /**
     * definiremos un metodo especifico para operaciones con otros bancos
     * la comision sera de un uno por ciento y con un minimo de un euro
     * hay que incluir esta cantidad en la del saldo
     * @param cantidad
     * @return la comision
     */
    public double transferenciaExterna(double cantidad){
        // The commission is 1% of the amount, with a minimum of 1. For example, 50 gives 0.5,
        // raised to 1, so 51 is debited. An amount of 250 gives 2.5, so 252.5 is debited.
        double comision=cantidad*0.01;
        if(comision<1){
            comision=1;
        }
        setSaldo(getSaldo()-(cantidad+comision));
        return comision;
    }
        
    /**
     * toString returns the product number, so that the main window's account list shows it.
     */
    @Override
    public String toString(){
        return numeroProducto;
    }

    /**
     * The Double is unboxed, so a null import throws NullPointerException.
     */
    public double transferenciaExterna(Double importe, Caja caja_activa) {
        double comision=importe*0.01;
        if(comision<1){
            comision=1;
        }
        setSaldo(getSaldo()-(importe+comision));
        // The cash desk is reduced only by the amount. The commission is charged to the account
        // alone.
        caja_activa.setSaldo(caja_activa.getSaldo()-importe);
        return comision;

    }


    
}
