/*
 * Loads remittance files into jfrmRemesa. Charge files take money from holders' accounts to a
 * payer account, and credit files take it from an ordering account to beneficiaries. Each test
 * gets a fresh sample branch, a logged-in main window and a visible remesa window, and builds its
 * files in a temporary folder from fixed-column lines. The tests check the preview, balance moves,
 * domiciliations, repeated posting, and warnings for unknown accounts or unreadable paths.
 */
package interfaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dalsatia.Producto;
import dalsatia.Sucursal;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RemesaTest {
    /**
     * PAGADOR receives the charges and ORDENANTE funds the credits; C1 and C2 are charged, A1 and
     * A2 credited.
     */
    private static final String PAGADOR = "20980002260000564814", ORDENANTE = "20980003410000425188";
    private static final String C1 = "20984002181000015268", C2 = "20984002181000015272";
    private static final String A1 = "20984002131000015266", A2 = "20984002141000015270";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Sucursal s;
    private jfrmPrincipal p;
    private jfrmRemesa w;

    @BeforeClass
    public static void bd() {
        Ventanas.bdVacia();
    }

    @Before
    public void abrir() {
        // Cleared per test so that indexes into avisos count from this test's first warning.
        Ventanas.avisos.clear();
        s = Ventanas.sucursalDeEjemplo();
        p = Ventanas.entrar(s, "Caja1");
        Ventanas.enEDT(() -> {
            w = new jfrmRemesa(s, p);
            // Disabled as when the main window opens the remesa window itself; Volver or closing
            // must enable it again.
            p.setEnabled(false);
            w.setVisible(true);
        });
    }

    @After
    public void cerrar() {
        Ventanas.enEDT(() -> {
            w.dispose();
            p.dispose();
        });
    }

    /** A fixed-column line: the record type, then pairs of column and text. */
    private static String fila(String tipo, Object... campos) {
        // For example, fila("5680", 28, "TITULAR UNO") gives 160 spaces with 5680 in columns 0 to
        // 3 and the name from column 28. Later pairs overwrite earlier ones where they overlap.
        StringBuilder b = new StringBuilder(" ".repeat(160)).replace(0, 4, tipo);
        for (int i = 0; i < campos.length; i += 2) {
            String t = (String) campos[i + 1];
            b.replace((Integer) campos[i], (Integer) campos[i] + t.length(), t);
        }
        return b.toString();
    }

    private String fichero(String... lineas) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), Arrays.asList(lineas));
        return f.getPath();
    }

    private String cargos(String segunda) throws Exception {
        return cargos(PAGADOR, segunda);
    }

    private String cargos(String pagador, String segunda) throws Exception {
        // Items carry amounts in cents at column 88, so 0000004000 is 40,00 and 0000001250 is
        // 12,50; the closing total 0000005250 is 52,50. The payer account sits at column 68 of the
        // 5380 line.
        return fichero(fila("5180", 28, "AGUAS DEL SUR"),
                fila("5380", 22, "150324", 28, "AGUAS DEL SUR", 68, pagador),
                fila("5680", 28, "TITULAR UNO", 68, C1, 88, "0000004000", 114, "RECIBO AGUA"),
                fila("5680", 28, "TITULAR DOS", 68, segunda, 88, "0000001250", 114, "RECIBO AGUA"),
                fila("5980", 88, "0000005250"));
    }

    private String abonos() throws Exception {
        return abonos(ORDENANTE, A2);
    }

    private String abonos(String ordenante, String segunda) throws Exception {
        // Each beneficiary takes three lines: 010 with the amount in cents and the account, 011
        // with the holder, 016 with the concept. Here that is 100,00 plus 20,00, which the 0856
        // line closes as 120,00.
        return fichero(fila("0356", 26, "001", 35, "150324", 41, ordenante),
                fila("0356", 26, "002", 29, "AYUNTAMIENTO"),
                fila("0656", 26, "010", 29, "000000010000", 41, A1),
                fila("0656", 26, "011", 29, "TITULAR TRES"),
                fila("0656", 26, "016", 29, "SUBVENCION"),
                fila("0656", 26, "010", 29, "000000002000", 41, segunda),
                fila("0656", 26, "011", 29, "TITULAR CUATRO"),
                fila("0656", 26, "016", 29, "SUBVENCION"),
                fila("0856", 29, "000000012000"));
    }

    private double saldo(String num) {
        return s.buscarCuentaPorNum(num).getSaldo();
    }

    private void usar(String boton, String ruta) {
        Ventanas.escribir(w, "jTxt_ruta", ruta);
        Ventanas.pulsar(w, boton);
    }

    @Test
    public void verMuestraTitularesImportesYTotal() throws Exception {
        // Ver only previews: the summary lists names, amounts and the 52,50 total, while C1's
        // balance stays as it was.
        double antes = saldo(C1);
        usar("jBtn_Ver", cargos(C2));
        String r = Ventanas.texto(w, "jTxt_resumen");
        assertTrue(r, r.contains("AGUAS DEL SUR") && r.contains("TITULAR UNO") && r.contains("40,00\u00a0€"));
        assertTrue(r, r.contains("TITULAR DOS") && r.contains("Total remesa: 52,50\u00a0€"));
        assertEquals(antes, saldo(C1), 0.001);

        Ventanas.pulsar(w, "jCck_abonos");
        usar("jBtn_Ver", abonos());
        r = Ventanas.texto(w, "jTxt_resumen");
        assertTrue(r, r.contains("AYUNTAMIENTO") && r.contains("TITULAR TRES") && r.contains("100,00\u00a0€"));
        assertTrue(r, r.contains("TITULAR CUATRO") && r.contains("Total remesa: 120,00\u00a0€"));

        Ventanas.cerrar(w);
        assertTrue(p.isEnabled());
    }

    @Test
    public void incorporarCargosMueveSaldosYDomicilia() throws Exception {
        double c1 = saldo(C1), c2 = saldo(C2), pag = saldo(PAGADOR);
        usar("jBtn_Incorporar", cargos(C2));
        assertEquals(Arrays.asList("Remesa incorporada"), Ventanas.avisos);
        assertEquals(c1 - 40, saldo(C1), 0.001);
        assertEquals(c2 - 12.5, saldo(C2), 0.001);
        assertEquals(pag + 52.5, saldo(PAGADOR), 0.001);
        Producto cta = s.buscarCuentaPorNum(C1);
        int movs = cta.getMovimiento().size(), domis = cta.getDomiciliaciones().size();
        assertEquals(40, cta.getMovimiento().get(movs - 1).getImporte(), 0.001);
        // Incorporation also stores a domiciliation for the ordering name; trim is needed because
        // the name comes from a padded column.
        assertTrue(cta.getDomiciliaciones().stream().anyMatch(d -> d.getOrdenante().trim().equals("AGUAS DEL SUR")));

        // The same file again posts a second time, taking C1 down 80 in all with one more
        // movement, but adds no duplicate domiciliation.
        usar("jBtn_Incorporar", cargos(C2));
        assertEquals(c1 - 80, saldo(C1), 0.001);
        assertEquals(movs + 1, cta.getMovimiento().size());
        assertEquals(domis, cta.getDomiciliaciones().size());
    }

    @Test
    public void incorporarAbonosMueveSaldosYLaVentanaPrincipalLoSigue() throws Exception {
        Ventanas.enEDT(() -> p.setEnabled(true));
        Ventanas.escribir(p, "jTxt_ncuenta", A1);
        Ventanas.pulsar(p, "jBtn_BuscarPorNC");
        Ventanas.enEDT(() -> ((JList<?>) Ventanas.campo(p, "jlstClientes")).setSelectedIndex(0));
        Ventanas.pulsar(p, "jBtn_SeleccionarCliente");
        double a1 = saldo(A1), a2 = saldo(A2), ord = saldo(ORDENANTE);

        Ventanas.pulsar(w, "jCck_abonos");
        usar("jBtn_Incorporar", abonos());
        assertEquals(a1 + 100, saldo(A1), 0.001);
        assertEquals(a2 + 20, saldo(A2), 0.001);
        assertEquals(ord - 120, saldo(ORDENANTE), 0.001);
        // The main window, with A1 selected, must show A1's new balance through its own formatter.
        assertEquals(p.FormateadorMoneda.format(a1 + 100), Ventanas.texto(p, "jTxt_saldoCA"));
    }

    @Test
    public void rutaVaciaAvisaYCuentaAjenaSeOmite() throws Exception {
        double c1 = saldo(C1), pag = saldo(PAGADOR);
        // A blank path and an empty path give one warning each, the first mentioning fichero. The
        // summary stays empty and no money moves.
        usar("jBtn_Incorporar", "  ");
        usar("jBtn_Ver", "");
        assertEquals(2, Ventanas.avisos.size());
        assertTrue(Ventanas.avisos.get(0).contains("fichero"));
        assertEquals("", Ventanas.texto(w, "jTxt_resumen"));
        assertEquals(pag, saldo(PAGADOR), 0.001);

        String ajena = "20984002999999999999";
        // An item for an account not in the branch is warned about by number and skipped, so the
        // payer gains only C1's 40.
        usar("jBtn_Incorporar", cargos(ajena));
        assertTrue(Ventanas.avisos.get(2).contains(ajena));
        assertEquals(c1 - 40, saldo(C1), 0.001);
        assertEquals(pag + 40, saldo(PAGADOR), 0.001);

        // A path that does not exist warns and changes no balance.
        usar("jBtn_Incorporar", tmp.getRoot() + "/no-existe.txt");
        assertTrue(Ventanas.ultimoAviso(), Ventanas.ultimoAviso().startsWith("No se puede leer"));
        assertEquals(c1 - 40, saldo(C1), 0.001);

        Ventanas.pulsar(w, "jBtn_Volver");
        assertTrue(p.isEnabled());
        assertFalse(w.isDisplayable());
    }

    @Test
    public void ordenanteOAbonoDesconocidoSeAvisaYLaRemesaQueda() throws Exception {
        String ajena = "20984002999999999999";
        double c1 = saldo(C1), a1 = saldo(A1), a2 = saldo(A2), ord = saldo(ORDENANTE);
        // An unknown payer account is warned about, yet the holders are still charged and the
        // remesa reported as incorporated.
        usar("jBtn_Incorporar", cargos(ajena, C2));
        assertTrue(Ventanas.avisos.get(0).contains(ajena));
        assertEquals("Remesa incorporada", Ventanas.ultimoAviso());
        assertEquals(c1 - 40, saldo(C1), 0.001);

        Ventanas.pulsar(w, "jCck_abonos");
        // An unknown beneficiary is skipped with a warning; the ordering account is debited only
        // the 100 actually paid.
        usar("jBtn_Incorporar", abonos(ORDENANTE, ajena));
        assertTrue(Ventanas.avisos.get(2).contains(ajena));
        assertEquals(a1 + 100, saldo(A1), 0.001);
        assertEquals(ord - 100, saldo(ORDENANTE), 0.001);

        // An unknown ordering account still credits both beneficiaries, and each of the three
        // incorporated files leaves a remesa in the branch.
        usar("jBtn_Incorporar", abonos(ajena, A2));
        assertEquals("Remesa incorporada", Ventanas.ultimoAviso());
        assertEquals(a1 + 200, saldo(A1), 0.001);
        assertEquals(a2 + 20, saldo(A2), 0.001);
        assertEquals(3, s.getRemesa().size());
    }
}
