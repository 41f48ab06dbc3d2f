/*
 * A Producto subtype whose one-argument movement setter has an empty body.
 */
package dalsatia;

public class PtmoHipotecario extends Producto{
    public void setMovimiento(Movimiento val){
    
    }
    
}
