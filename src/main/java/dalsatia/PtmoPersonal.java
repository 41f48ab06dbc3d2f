package dalsatia;

/**
 * This is an overload with an empty body. The inherited setMovimiento(ArrayList) still replaces
 * the list.
 */
public class PtmoPersonal extends Producto {
    public void setMovimiento(Movimiento val){
        //no hace nada
    }
    
}
