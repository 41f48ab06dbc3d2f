package interfaz;

import dalsatia.ControladorBD;
import dalsatia.Sucursal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: reaches the components of a window, types and clicks in it, and answers the message
 * dialogs it shows, keeping their texts in avisos.
 */
final class Ventanas {

    /**
     * Synchronized because the dialog thread adds to the list while the test thread reads it.
     */
    static final List<String> avisos = Collections.synchronizedList(new ArrayList<>());

    static {
        // Set before any window builds its formatter, so amounts read like "1.250,00 €".
        Locale.setDefault(new Locale("es", "ES"));
        Thread t = new Thread(Ventanas::contestarDialogos);
        // A daemon thread, so the endless watcher never keeps the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    private Ventanas() {
    }

    static String ultimoAviso() {
        return avisos.isEmpty() ? null : avisos.get(avisos.size() - 1);
    }

    private static void contestarDialogos() {
        // Compared by identity. Disposal is queued, so a dialog may still be showing on the next
        // pass and must not be recorded twice.
        Set<Window> vistos = Collections.newSetFromMap(new IdentityHashMap<>());
        while (true) {
            for (Window w : Window.getWindows()) {
                JOptionPane op = w instanceof JDialog && w.isShowing() ? panel(w) : null;
                if (op != null && vistos.add(w)) {
                    avisos.add(String.valueOf(op.getMessage()));
                    // Disposing on the event thread closes the modal dialog. That lets the click
                    // that opened it return.
                    SwingUtilities.invokeLater(w::dispose);
                }
            }
            try {
                // Checks for new dialogs every 30 ms.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Depth-first search. Returns the first JOptionPane found, or null.
     */
    private static JOptionPane panel(Component c) {
        if (c instanceof JOptionPane) {
            return (JOptionPane) c;
        }
        if (c instanceof Container) {
            for (Component h : ((Container) c).getComponents()) {
                JOptionPane op = panel(h);
                if (op != null) {
                    return op;
                }
            }
        }
        return null;
    }

    /** Deletes this JVM's database before ControladorBD opens it (surefire forks one per class). */
    static void bdVacia() {
        // Must run before ControladorBD opens the database. Without derby.system.home the database
        // is looked for under ".".
        borrar(new File(System.getProperty("derby.system.home", "."), "dalsatiaDB"));
    }

    private static void borrar(File f) {
        File[] hijos = f.listFiles();
        if (hijos != null) {
            for (File h : hijos) {
                borrar(h);
            }
        }
        // A directory can only be deleted once its children are gone, so it is deleted last.
        f.delete();
    }

    /** The sample branch, as Main seeds it on an empty database. */
    static Sucursal sucursalDeEjemplo() {
        Sucursal s = new Sucursal();
        new ControladorBD().cargar_datos(s);
        return s;
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Object o, String nombre) {
        try {
            // Only fields declared in the object's own class are found, not inherited ones.
            Field f = o.getClass().getDeclaredField(nombre);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void enEDT(Runnable r) {
        try {
            // Waits until the task has run. This must not be called from the event thread itself.
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void escribir(Object ventana, String campo, String texto) {
        enEDT(() -> ((JTextComponent) campo(ventana, campo)).setText(texto));
    }

    static String texto(Object ventana, String campo) {
        return ((JTextComponent) campo(ventana, campo)).getText();
    }

    static void pulsar(Object ventana, String boton) {
        // doClick runs the listeners before returning. If one shows a message dialog, this waits
        // until the watcher disposes of it.
        enEDT(() -> ((AbstractButton) campo(ventana, boton)).doClick());
    }

    static void elegir(Object ventana, String combo, Object valor) {
        enEDT(() -> ((JComboBox<?>) campo(ventana, combo)).setSelectedItem(valor));
    }

    /** Sends the close box's event, as a user closing the window does. */
    static void cerrar(Window w) {
        enEDT(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
    }

    /** Closes the main window as a user does, saving the branch, but without ending the JVM. */
    static void cerrarPrincipal(jfrmPrincipal p) {
        p.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        cerrar(p);
    }

    /** The displayable window of that class that the program opened, or null. */
    static <T extends Window> T abierta(Class<T> clase) {
        for (Window w : Window.getWindows()) {
            if (clase.isInstance(w) && w.isDisplayable()) {
                return clase.cast(w);
            }
        }
        return null;
    }

    /** Logs in on the box through the initial cash count and returns the main window it opens. */
    static jfrmPrincipal entrar(Sucursal s, String caja) {
        jfrmArqInicial ini = new jfrmArqInicial(s, new ControladorBD());
        escribir(ini, "jTxt_usuario", "usuario1");
        escribir(ini, "jTxt_password", "<password-1>");
        enEDT(() -> {
            JComboBox<?> cb = campo(ini, "jCmb_caja");
            for (int i = 0; i < cb.getItemCount(); i++) {
                // If no box has that name, the combo keeps its current selection.
                if (cb.getItemAt(i).toString().equals(caja)) {
                    cb.setSelectedIndex(i);
                }
            }
        });
        pulsar(ini, "jBtn_Aceptar");
        // Returns null when the login did not open a main window.
        return abierta(jfrmPrincipal.class);
    }

    /** Next start of the program: the stored branch, read again from the database. */
    static Sucursal sucursalGuardada() {
        // Clearing the shared cache makes the branch come from the database rather than from
        // objects kept in memory.
        emf().getCache().evictAll();
        return ControladorBD.getSucursal();
    }

    static long sucursalesGuardadas() {
        return (Long) emf().createEntityManager().createQuery("SELECT COUNT(s) FROM Sucursal s").getSingleResult();
    }

    private static EntityManagerFactory emf() {
        try {
            // The factory is a static field of ControladorBD, read by reflection.
            Field f = ControladorBD.class.getDeclaredField("emf");
            f.setAccessible(true);
            return (EntityManagerFactory) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
