/*
 * tests for talsarex_2 that check its window, its cx and ct arrays, its painting after the
 * animation ends, and that closing the window ends the program. start runs main and looks up the
 * window by title. solve, simulate and animate each build their own instance and read its fields
 * directly. close runs this class's main in a separate java process and checks its exit.
 */
package talsarex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class talsarex_2Test
{
    // run by the close test in a child java: start the program, then close its window
    public static void main( String[] arg )
    {
        talsarex_2.main( arg );
        // in the new process the program's window is expected to be the first frame.
        Frame f = Frame.getFrames()[ 0 ];
        f.dispatchEvent( new WindowEvent( f, WindowEvent.WINDOW_CLOSING ) );
    }

    @Test
    void start()
    {
        talsarex_2.main( new String[ 0 ] );
        // search by title, since other frames may be open in this JVM.
        for( Frame f : Frame.getFrames() )
            if( f.getTitle().equals( "talsarex" ) )
              { assertTrue( f.isVisible() );
                assertEquals( 700, f.getWidth() );
                assertEquals( 700, f.getHeight() );
                assertEquals( Color.yellow, f.getBackground() );
                f.dispose();
                return;
              }
        fail( "no window titled talsarex" );
    }

    @Test
    void solve()
    {
        talsarex_2 f = new talsarex_2();
        // at n = 50, cx must equal ks to the power a, within 1e-6.
        assertEquals( Math.pow( f.ks, f.a ), f.cx[ 50 ], 1e-6 );
        for( int n = 10; n < 91; n++ )
            if( n != 50 )
                assertEquals( n < 50, f.cx[ n ] < Math.pow( f.k[ n ], f.a ), "n = " + n );
    }

    @Test
    void simulate()
    {
        talsarex_2 f = new talsarex_2();
        // the simulation starts from cx at index 40.
        assertEquals( f.cx[ 40 ], f.ct[ 1 ] );
        for( int t = 2; t < 101; t++ )
          { assertTrue( f.ct[ t ] > f.ct[ t - 1 ], "t = " + t );
            assertTrue( f.ct[ t ] < Math.pow( f.ks, f.a ), "t = " + t );
          }
    }

    @Test
    void animate() throws Exception
    {
        talsarex_2 f = new talsarex_2();
        // the thread counts t up every 100 ms and leaves it at 100 for the last frame
        for( int i = 0; i < 300 && f.t != 100; i++ ) Thread.sleep( 100 );
        assertEquals( 100, f.t );
        BufferedImage im = new BufferedImage( 700, 700, BufferedImage.TYPE_INT_RGB );
        f.paint( im.getGraphics() );
        // 100 pixels per unit upward from row 600, so ct = 2.5 gives row 350.
        int y = 600 - (int)( 100 * f.ct[ 100 ] );
        assertNotEquals( 0, im.getRGB( 605, y + 5 ) & 0xffffff );
        assertTrue( y + 10 < 600 );
        assertNotEquals( 0, im.getRGB( 100, 300 ) & 0xffffff );
        assertNotEquals( 0, im.getRGB( 300, 600 ) & 0xffffff );
    }

    @Test
    void close() throws Exception
    {
        Process p = new ProcessBuilder( System.getProperty( "java.home" ) + File.separator + "bin" + File.separator + "java",
            "-cp", System.getProperty( "java.class.path" ), "talsarex.talsarex_2Test" ).inheritIO().start();
        // a window that never closes fails here after 60 seconds instead of hanging the build.
        assertTrue( p.waitFor( 60, TimeUnit.SECONDS ) );
        assertEquals( 0, p.exitValue() );
    }
}
