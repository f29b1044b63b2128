/*
 * Solves a growth model's consumption policy on a capital grid by repeated Euler-equation updates,
 * then simulates a 100-period consumption path and animates it in an AWT window. The constructor
 * does all the computation before it starts the thread. The thread and paint share the volatile
 * counter t: run advances it every 100 ms and paint plots ct[t].
 */
package talsarex;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class talsarex_2 extends Frame implements Runnable
{
    public static void main( String[] arg )
    {
        Frame f = new talsarex_2();
        
        f.setTitle("talsarex");
        f.setSize( 700, 700 );
        f.setBackground( Color. yellow );
        f.setVisible( true );
    }
    
    talsarex_2() 
    {
      a = 0.33;
      beta = 0.95;
      // steady-state capital stock
      ks = Math.pow( ( 1.0 / beta - 1.0 ) / a, 1.0 / ( a - 1.0 ) );
      h = 2.0 * ks / 100.0;

      for( n = 1; n < 101; n++ )
        { k[ n ] = n * h;
          // The initial guess consumes all output, k^a.
          cx[ n ] = Math.pow( k[ n ], a ); 
        }
      // iterate the consumption policy on the grid until it converges
      t = 0;
      while( t < 100 )
        { for( n = 10; n < 91; n++ )
            { 
              // Next capital comes from the budget, consumption at it is interpolated, and the
              // Euler equation c = c' / (beta(1 + r')) gives the update.
              k1 = k[ n ] + Math.pow( k[ n ], a ) - cx[ n ];
              n1 = k1 / h;
              n2 = (int) n1;
              n3 = n2 + 1;
              c1 = cx[ n2 ] + ( n1 - n2 ) * ( cx[ n3 ] - cx[ n2 ] );
              r1 = a * Math.pow( k1, a - 1.0 );
              cxs[ n ] = c1 / ( beta * ( 1.0 + r1 ) );
            }
          ep = 0.0;
          for( n = 10; n < 91; n++ ) { ep += Math.pow ( cx[ n ] - cxs[ n ], 2.0 ); }
          for( n = 10; n < 91; n++ ) { cx[ n ] = cxs[ n ]; }
          // Setting t to 1000 ends the loop on convergence; otherwise it stops after 100 sweeps.
          if( ep < 0.0001 ) { t = 1000; }
          t++;
        }
      // simulate the consumption path starting from k[ 40 ]
      k1 = k[ 40 ];
      t = 1;
      while( t < 101 )
        { n1 = k1 / h;
          n2 = ( int ) n1;
          n3 = n2 + 1;
          // Linear interpolation between grid points n2 and n3, as in the policy update.
          ct[ t ] = cx[ n2 ] + ( n1 - n2 ) * ( cx[ n3 ] - cx[ n2 ] );   
          k1 = k1 + Math.pow( k1, a ) - ct[ t ];
          t++;
        }
      
        Thread th = new Thread( this );
        th.start();
        
        addWindowListener( new stopwin() );
      
    }

  class stopwin extends WindowAdapter {
    public void windowClosing( WindowEvent we )
    {
      System.exit( 0 );
    }
  }  
  
    public void run()
    {
        for ( t = 1; t < 100; t++ ) {
            repaint();
            
            try {
                Thread.sleep( 100 );
                }
            catch ( InterruptedException e ) { }
        }
        
        repaint();
    }
    
  public void paint( Graphics g )
  {
      int p1, t1;
      
      // read t once, as the animation thread moves it on
      t1 = t;
      // One unit of consumption is 100 pixels up from the axis at y = 600; each period moves 5
      // pixels right.
      p1 = (int)( 100 * ct[ t1 ] );
      g.fillRect( 100 + 5 * t1, 600 - p1, 10, 10 );
    
      g.drawLine( 100, 600, 100, 100 );
      g.drawLine( 100, 600, 600, 600 );
  }
  
  
  double a, beta, ks, h;
  double k[] = new double[ 101 ], cx[] = new double [ 101 ];
  double cxs[] = new double [ 101 ], ct[] = new double [ 101 ];
  double k1, n1, c1, r1, ep;
  int n2, n3, n;
  volatile int t;
      
  
  }
