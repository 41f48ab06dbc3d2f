/*
 * Subclass of Producto with no @Entity annotation; its setMovimiento body is empty.
 */
package dalsatia;

public class LibretaAhorro extends Producto {

    public void setMovimiento(Movimiento val) {

    }

}
