package interfaz;

import static interfaz.Ventanas.*;
import static org.junit.Assert.*;

import dalsatia.Arqueo;
import dalsatia.Caja;
import dalsatia.ControladorBD;
import dalsatia.Sucursal;

import org.junit.BeforeClass;
import org.junit.Test;

public class ArqFinalTest {

    @BeforeClass
    public static void bd() {
        bdVacia();
    }

    private static jfrmArqFinal arqueoFinal(Sucursal s, jfrmPrincipal p) {
        p.setEnabled(false);
        return new jfrmArqFinal(s, p, p.getCaja_activa(), (ControladorBD) campo(p, "cBD"));
    }

    @Test
    public void cierraUnDiaCuadradoYOtroConDiferencia() {
        // First day: a central box move, then the count matches the box.
        Sucursal s = sucursalDeEjemplo();
        jfrmPrincipal p = entrar(s, "Caja1");
        jfrmMovCajaCentral m = new jfrmMovCajaCentral(s, p, p.getCaja_activa(), p.getCaja_central());
        escribir(m, "jTxt_importe", "1000");
        pulsar(m, "jBtn_ACajaCentral");
        pulsar(m, "jBtn_Volver");
        jfrmArqFinal af = arqueoFinal(s, p);
        assertEquals("Empleado Ejemplo 1", texto(af, "jTxt_empleado"));
        assertEquals("49.001,00\u00a0€", texto(af, "jTxt_saldoFinal"));
        escribir(af, "jTxt_saldoReal", "49001");
        pulsar(af, "jBtn_CerrarCaja");
        assertFalse(p.isDisplayable() || af.isDisplayable());

        Sucursal s2 = sucursalGuardada();
        assertEquals(1, sucursalesGuardadas());
        Caja c1 = MovCajaCentralTest.caja(s2, "Caja1");
        assertEquals(49001.0, c1.getSaldo(), 0.001);
        Arqueo dia1 = c1.getArqueoAbierto();
        assertEquals(49001.0, dia1.getSaldo_final(), 0.001);
        assertEquals(1, dia1.getOPBasica().size());
        assertNull(dia1.getParte());

        // Second day: an empty count warns, then 10 short closes with a report.
        p = entrar(s2, "Caja1");
        af = arqueoFinal(s2, p);
        int antes = avisos.size();
        pulsar(af, "jBtn_CerrarCaja");
        assertEquals(antes + 1, avisos.size());
        assertTrue(p.isDisplayable());
        escribir(af, "jTxt_saldoReal", "48991");
        escribir(af, "jTxt_incidencia", "falta billete");
        pulsar(af, "jBtn_CerrarCaja");
        assertFalse(p.isDisplayable() || af.isDisplayable());

        Sucursal s3 = sucursalGuardada();
        assertEquals(1, sucursalesGuardadas());
        c1 = MovCajaCentralTest.caja(s3, "Caja1");
        assertEquals(2, c1.getArqueos().size());
        assertEquals("48.991,00\u00a0€", c1.getArqueoAbierto().getParte().getSaldo_final_real());
        assertEquals("falta billete", c1.getArqueoAbierto().getParte().getIncidencia());
    }
}
