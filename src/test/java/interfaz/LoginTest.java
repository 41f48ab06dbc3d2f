/*
 * Drives the login window through the Ventanas helpers. One test logs in on a box and checks what
 * the main window shows and the Arqueo opened for that user. The other types a wrong password and
 * checks that only a warning results and no main window opens.
 */
package interfaz;

import static org.junit.Assert.*;

import dalsatia.Arqueo;
import dalsatia.ControladorBD;
import dalsatia.Sucursal;

import javax.swing.JComboBox;

import org.junit.Test;

/** The initial cash count: the login opens the day's Arqueo on the chosen box. */
public class LoginTest {

    @Test
    public void entraEnLaCajaElegidaConUnArqueoAbierto() {
        Sucursal s = Ventanas.sucursalDeEjemplo();
        jfrmPrincipal p = Ventanas.entrar(s, "Caja1");
        assertEquals("Caja1", Ventanas.texto(p, "jTxt_numeroCajaActiva"));
        // The saldo text carries a no-break space before the euro sign; replacing it with a plain
        // space lets the expected text be written as typed.
        assertEquals("50.001,00 €", Ventanas.texto(p, "jTxt_saldoCajaActiva").replace('\u00a0', ' '));
        assertEquals("Caja Central", p.getCaja_central().getNombre());
        Arqueo a = p.getCaja_activa().getArqueoAbierto();
        assertEquals("usuario1", a.getEmpleado().getUsuario());
        assertEquals(50001.0, a.getSaldo_inicial(), 0.001);
        p.dispose();
    }

    @Test
    public void unaContrasenaErroneaAvisaYNoEntra() {
        Sucursal s = Ventanas.sucursalDeEjemplo();
        jfrmArqInicial ini = new jfrmArqInicial(s, new ControladorBD());
        JComboBox<?> cajas = Ventanas.campo(ini, "jCmb_caja");
        assertEquals(3, cajas.getItemCount());
        Ventanas.escribir(ini, "jTxt_usuario", "usuario1");
        Ventanas.escribir(ini, "jTxt_password", "otra");
        Ventanas.pulsar(ini, "jBtn_Aceptar");
        assertEquals("Usuario o contraseña incorrectos", Ventanas.ultimoAviso());
        assertNull(Ventanas.abierta(jfrmPrincipal.class));
        assertTrue(ini.isDisplayable());
        // A failed login must leave the first box without any Arqueo recorded.
        assertTrue(s.getMCajas().get(0).getArqueos().isEmpty());
    }
}
