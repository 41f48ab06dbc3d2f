package dalsatia;

import javax.persistence.Entity;

/**
 * Cash movement made at a box: it stands in the account's movements and in the box's Arqueo.
 */
@Entity
public class OPBasica extends Movimiento {

    private static final long serialVersionUID = 1L;

}
