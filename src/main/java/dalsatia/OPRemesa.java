package dalsatia;

import javax.persistence.Entity;

/**
 * Movement that comes from a remittance file.
 */
@Entity
public class OPRemesa extends Movimiento {

    private static final long serialVersionUID = 1L;

}
