package dalsatia;

import interfaz.jfrmArqInicial;

import java.util.Locale;

import javax.persistence.NoResultException;

public class Main {

    /**
     * Reuses a stored branch when one exists; otherwise builds a new one with sample data.
     */
    public static void main(String[] args) {
        // Amounts are shown in euros and the remittance files are read with Spanish number formats.
        Locale.setDefault(new Locale("es", "ES"));

        Sucursal suc;
        ControladorBD cBD = new ControladorBD();

        try {
            suc = ControladorBD.getSucursal();
        } catch (NoResultException e) {
            suc = new Sucursal();
            // The seeded branch is not saved here, so unless something later saves it, the next
            // start seeds again.
            cBD.cargar_datos(suc);
        }

        new jfrmArqInicial(suc, cBD).setVisible(true);
    }

}
