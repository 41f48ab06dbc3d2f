package dalsatia;

/**
 * Current account; adds nothing to Producto.
 */
public class CtaCorriente extends Producto {



}
