/*
 * Withdraws 50 through jfrmReintegro from the account that IngresoTest.seleccionar chose in the
 * main window. It checks that the account and the box both go down and that both windows show the
 * new balance. It also checks that the movement is in the box's open Arqueo.
 */
package interfaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dalsatia.Caja;
import dalsatia.Movimiento;
import dalsatia.Producto;
import dalsatia.Sucursal;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ReintegroTest {

    @BeforeClass
    public static void bd() {
        Ventanas.bdVacia();
    }

    @Test
    public void reintegroBajaCuentaYCajaYQuedaRegistrado() {
        Sucursal s = Ventanas.sucursalDeEjemplo();
        jfrmPrincipal p = Ventanas.entrar(s, "Caja1");
        IngresoTest.seleccionar(p, IngresoTest.CTA);
        Producto cta = s.buscarCuentaPorNum(IngresoTest.CTA);
        Caja caja = p.getCaja_activa();
        p.setEnabled(false);
        jfrmReintegro w = new jfrmReintegro(s, IngresoTest.CTA, p, caja);

        Ventanas.escribir(w, "jTxt_importe", "50");
        Ventanas.pulsar(w, "jBtn_Aceptar");
        // Compared exactly: the account drops by 50 to 1250, and the box goes from 50001 to 49951.
        assertEquals(1250.0, cta.getSaldo(), 0);
        assertEquals(49951.0, caja.getSaldo(), 0);
        assertEquals("1.250,00\u00a0€", Ventanas.texto(w, "jTxt_saldo"));
        assertEquals("1.250,00\u00a0€", Ventanas.texto(p, "jTxt_saldoCA"));
        List<Movimiento> movs = cta.getMovimiento();
        Movimiento m = movs.get(movs.size() - 1);
        assertEquals("Reintegro", m.getConcepto());
        assertEquals(-50.0, m.getImporte(), 0);
        assertTrue(caja.getArqueoAbierto().getOPBasica().contains(m));

        Ventanas.cerrar(w);
        assertTrue(p.isEnabled());
    }
}
