/*
 * Moves money between the active box and the central box through jfrmMovCajaCentral and checks the
 * balances shown in both windows. It then closes the main window so the branch is saved, and
 * rereads it to check the stored balances and operations. The database is emptied once before the
 * class, so only this test's data is read back.
 */
package interfaz;

import static interfaz.Ventanas.*;
import static org.junit.Assert.*;

import dalsatia.Arqueo;
import dalsatia.Caja;
import dalsatia.Sucursal;

import org.junit.BeforeClass;
import org.junit.Test;

public class MovCajaCentralTest {

    @BeforeClass
    public static void bd() {
        bdVacia();
    }

    @Test
    public void traspasaALaCajaCentralYDesdeElla() {
        Sucursal s = sucursalDeEjemplo();
        jfrmPrincipal p = entrar(s, "Caja1");
        // Disabled as when the main window opens this child itself; pressing Volver must enable it
        // again, as checked below.
        p.setEnabled(false);
        jfrmMovCajaCentral w = new jfrmMovCajaCentral(s, p, p.getCaja_activa(), p.getCaja_central());

        escribir(w, "jTxt_importe", "1000");
        pulsar(w, "jBtn_ACajaCentral");
        assertEquals("49.001,00\u00a0€", texto(w, "jTxt_saldoCajaActiva"));
        assertEquals("101.000,00\u00a0€", texto(w, "jTxt_saldoCajaCentral"));
        assertEquals("49.001,00\u00a0€", texto(p, "jTxt_saldoCajaActiva"));

        escribir(w, "jTxt_importe", "500");
        pulsar(w, "jBtn_DesdeCajaCentral");
        assertEquals("49.501,00\u00a0€", texto(w, "jTxt_saldoCajaActiva"));
        assertEquals("100.500,00\u00a0€", texto(w, "jTxt_saldoCajaCentral"));

        // A non-numeric amount must add exactly one warning and leave the box at 49501 (50001 -
        // 1000 + 500).
        int antes = avisos.size();
        escribir(w, "jTxt_importe", "mil");
        pulsar(w, "jBtn_ACajaCentral");
        assertEquals(antes + 1, avisos.size());
        assertEquals(49501.0, p.getCaja_activa().getSaldo(), 0.001);

        pulsar(w, "jBtn_Volver");
        assertTrue(p.isEnabled());
        cerrarPrincipal(p);

        Sucursal guardada = sucursalGuardada();
        Arqueo a = caja(guardada, "Caja1").getArqueoAbierto();
        assertEquals(49501.0, caja(guardada, "Caja1").getSaldo(), 0.001);
        assertEquals(100500.0, caja(guardada, "Caja Central").getSaldo(), 0.001);
        // Only the two valid moves are stored, in order: the transfer out as -1000 from the box's
        // view, the transfer in as +500.
        assertEquals(2, a.getOPBasica().size());
        assertEquals("Traspaso a Caja Central", a.getOPBasica().get(0).getConcepto());
        assertEquals(-1000.0, a.getOPBasica().get(0).getImporte(), 0.001);
        assertEquals(500.0, a.getOPBasica().get(1).getImporte(), 0.001);
    }

    /**
     * Returns the first box with that exact name, or null when none matches.
     */
    static Caja caja(Sucursal s, String nombre) {
        for (Caja c : s.getMCajas()) {
            if (c.getNombre().equals(nombre)) {
                return c;
            }
        }
        return null;
    }
}
