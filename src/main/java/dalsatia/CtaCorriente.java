/*
 * Entity subclass of Producto with no fields or behaviour of its own.
 */
package dalsatia;

import javax.persistence.Entity;

@Entity
public class CtaCorriente extends Producto {



}
