/*
 * Transfers from a sample account through jfrmTransferencia. One transfer goes to an account in
 * the branch and one to an unknown number, which is warned about and moves nothing. Two go to
 * another bank, where a commission is charged as well.
 */
package interfaz;

import static interfaz.Ventanas.*;
import static org.junit.Assert.*;

import dalsatia.Producto;
import dalsatia.Sucursal;

import org.junit.Test;

public class TransferenciaTest {

    @Test
    public void transfiereDentroYFueraDeLaSucursal() {
        Sucursal s = sucursalDeEjemplo();
        jfrmPrincipal p = entrar(s, "Caja1");
        Producto origen = s.buscarCuentaPorNum("20984002161000015263");
        Producto destino = s.buscarCuentaPorNum("20984002181000015264");
        p.setEnabled(false);
        jfrmTransferencia v = new jfrmTransferencia(p, s, origen);
        escribir(v, "jTxt_destino", "20984002181000015264");
        escribir(v, "jTxt_importe", "200");
        pulsar(v, "jBtn_Transferir");
        // Origin goes from 1300 to 1100 and destination from 1450 to 1650.
        assertEquals(1100.0, origen.getSaldo(), 0.001);
        assertEquals(1650.0, destino.getSaldo(), 0.001);
        assertEquals("1.100,00\u00a0€", texto(v, "jTxt_saldo"));

        escribir(v, "jTxt_destino", "20984002999999999999");
        pulsar(v, "jBtn_Transferir");
        // The failed transfer leaves exactly one warning, so avisos was empty before it.
        assertEquals("[Cuenta de destino no encontrada]", avisos.toString());
        assertEquals(1100.0, origen.getSaldo(), 0.001);

        pulsar(v, "jCck_otraEntidad");
        escribir(v, "jTxt_importe", "50");
        pulsar(v, "jBtn_Transferir");
        // With jCck_otraEntidad ticked, the unknown number is accepted. 50 plus a 1,00 commission
        // takes the origin from 1100 to 1049, and 250 takes it to 796,50, a 2,50 commission. The
        // destination is untouched.
        assertEquals(1049.0, origen.getSaldo(), 0.001);
        assertEquals("1,00\u00a0€", texto(v, "jTxt_comision"));
        escribir(v, "jTxt_importe", "250");
        pulsar(v, "jBtn_Transferir");
        assertEquals(796.5, origen.getSaldo(), 0.001);
        assertEquals("796,50\u00a0€", texto(v, "jTxt_saldo"));
        assertEquals(1650.0, destino.getSaldo(), 0.001);

        pulsar(v, "jBtn_Volver");
        assertTrue(p.isEnabled());
    }
}
