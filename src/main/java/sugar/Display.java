/*
 * Provides a single shared window that shows an off-screen image, which programs draw on through
 * simple shape and text calls. Each drawing method paints into the image through g2 and then asks
 * the canvas to repaint only the changed area. The canvas's paint copies the whole image to the
 * screen. getDisplay reuses the instance kept in self, and free disposes it so the next call
 * builds a new window. A cursor position is updated by most drawing calls, and the two-point
 * drawLine forms continue from it.
 */
package sugar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Display extends JFrame{

    private Canvas canvas;
    private Graphics2D g2;
    /**
     * The requested size, clamped to the default screen's bounds; clear fills exactly this area.
     */
    int width,height;

    /**
     * Holds the image at the requested size. Its preferred size equals that size, so pack fits the
     * window around the image.
     */
    static class Canvas extends JPanel{
	Dimension dim;
	BufferedImage bi;
	private final Display display;
	public Dimension getPreferredSize(){
	    return dim;
	}
	Canvas(Display display,int width,int height){
	    this.display=display;
	    // paint copies the whole image every time, so no background or buffer is drawn first.
	    setDoubleBuffered(false);	    

	    bi=new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
	    dim=new Dimension(width,height);
	}

	public void paint(Graphics g){

	    g.drawImage(bi,0,0,null);

	}
    }

    public static Display getDisplay(int size){
	return getDisplay(size,"");
    }
    public static Display getDisplay(int size,String title){
	return getDisplay(size,size,title);
    }
    public static Display getDisplay(int width,int height){
	return getDisplay(width,height,"");
    }
    /**
     * If a window already exists, its size and title are kept and the arguments are ignored:
     * getDisplay(500) followed by getDisplay(100,"x") returns the same 500 by 500 window.
     */
    public static Display getDisplay(int width,int height,String title){

	if(self!=null)
	    return self;
	return new Display(width,height,title);
    }
    /**
     * Clearing self lets the next getDisplay create a fresh window. The window's close listener
     * calls this, and so does ApplicationPanel.end when a run finishes.
     */
    public static void free(){
	if(self!=null){
	    self.dispose();
	    self=null;
	}
    }

    private Display(int width,int height,String title){
	self=this;

	this.setTitle(title);

	// Closing is handled only by the listener below, which calls free.
	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	setResizable(false);

        canvas=new Canvas(this,width,height);

	g2=(Graphics2D)canvas.bi.getGraphics();



        getContentPane().add(canvas, BorderLayout.CENTER);

	GraphicsEnvironment ge=GraphicsEnvironment.getLocalGraphicsEnvironment();
	GraphicsDevice gd=ge.getDefaultScreenDevice();
	GraphicsConfiguration gc=gd.getDefaultConfiguration();
	Rectangle displayBounds =gc.getBounds();
	this.width=Math.min(width,displayBounds.width);
	this.height=Math.min(height,displayBounds.height);

	// Centres the window using the unclamped size. For example, a 1920-pixel-wide screen and a
	// width of 500 give x = (1920-500)/2 = 710.
	setBounds((displayBounds.width-width)/2,(displayBounds.height-height)/2,width,height);

	addWindowListener(new WindowAdapter(){
	    public void windowClosing(WindowEvent we){
		free();
	    }
	});


	pack();

	setVisible(true);

    }

    /**
     * Updated by lines, rectangles and circles; the drawLine forms with one point start from here.
     */
    private double lastX,lastY;
    public void moveCursor(double x,double y){
	lastX=x;
	lastY=y;
    }

    public void drawString(double x,double y,String text,int size){
	g2.setFont(g2.getFont().deriveFont(Font.PLAIN,size));
        g2.drawString(text,(int)x,(int)y);
	canvas.repaint();
    }

    public void drawString(double x,double y,String text,int size,Color color){
	setColor(color);
	drawString(x,y,text,size);
    }
    public void drawPoint(double x,double y){
	Rectangle2D.Double r2d=new Rectangle2D.Double(x,y,1,1);
	g2.draw(r2d);

	canvas.repaint((int)x,(int)y,1,1);
    }
    public void drawPoint(double x,double y,Color c){
        setColor(c);
	drawPoint(x,y);
    }

    /**
     * Draws in white from the cursor to (x,y).
     */
    public void drawLine(double x,double y){
	drawLine(x,y,Color.white);
    }
    public void drawLine(double x,double y,Color c){
	setColor(c);
	drawLine(lastX,lastY,x,y);
	moveCursor(x,y);
    }
    public void drawLine(double x1,double y1,double x2,double y2){

	// Moving the cursor to the end point lets consecutive short drawLine calls form a connected
	// path.
	moveCursor(x2,y2);
	Line2D.Double l2d=new Line2D.Double(x1,y1,x2,y2);
	Rectangle r=l2d.getBounds();



	g2.draw(l2d);
	// Adds one pixel to each side because the stroke reaches the far edge of the bounds. A line
	// from (0,0) to (10,10) repaints an 11 by 11 area.
	canvas.repaint(r.x,r.y,r.width+1,r.height+1);
    }
    public void drawLine(double x1,double y1,double x2,double y2,Color color){
	setColor(color);
	drawLine(x1,y1,x2,y2);
    }

    public void drawRect(double x,double y,double w,double h){
	moveCursor(x,y);

	Rectangle2D .Double r2d=new Rectangle2D.Double(x,y,w,h);
	Rectangle r=r2d.getBounds();
	g2.draw(r2d);
	canvas.repaint(r.x,r.y,r.width+1,r.height+1);
    }
    public void drawRect(double x,double y,double w,double h,Color color){
	setColor(color);
	drawRect(x,y,w,h);

    }
    public void fillRect(double x,double y,double w,double h){

	moveCursor(x,y);

	Rectangle2D .Double r2d=new Rectangle2D.Double(x,y,w,h);
	Rectangle r=r2d.getBounds();

	g2.fill(r2d);
	canvas.repaint(r.x,r.y,r.width+1,r.height+1);
    }
    public void fillRect(double x,double y,double w,double h,Color color){
	setColor(color);
	fillRect(x,y,w,h);
    }

    public void drawCircle(double x,double y,double r){
	drawCircle(x,y,r,Color.white);
    }
    public void drawCircle(double x,double y,double r,Color c){
	g2.setColor(c);

	moveCursor(x,y);

	// Converts centre and radius to a bounding box: a centre of (100,100) with r=50 gives a box at
	// (50,50) that is 100 wide.
	int xx=(int)(x-r);
	int yy=(int)(y-r);
	int wh=(int)(2*r);
	g2.drawOval(xx,yy,wh,wh);
	canvas.repaint(xx,yy,wh+1,wh+1);
    }

    public void fillCircle(double x,double y,double r){
	fillCircle(x,y,r,Color.white);

    }
    public void fillCircle(double x,double y,double r,Color c){
	g2.setColor(c);

        moveCursor(x,y);

	int xx=(int)(x-r);
	int yy=(int)(y-r);
	int wh=(int)(2*r);
	g2.fillOval(xx,yy,wh,wh);
	canvas.repaint(xx,yy,wh,wh);
    }

    public void setColor(Color col){
	g2.setColor(col);
    }

    public void setTitle(String title){
	super.setTitle(title);
    }

    public void clear(Color c){
	// Fills through a copy so that g2's current colour stays unchanged after clearing.
	Graphics2D g=(Graphics2D)g2.create();
        g.setColor(c);
	g.fillRect(0,0,width,height);
	g.dispose();
	canvas.repaint();
    }
    public void clear(){

	Graphics2D g=(Graphics2D)g2.create();
	// Uses the background colour of g2 as the fill colour.
	clear(g2.getBackground());
	g.dispose();
    }
    public int width(){
	// Returns the requested width, not the screen-clamped field.
	return canvas.dim.width;
    }

    public int height(){
	return canvas.dim.height;
    }
    static Display self;


    public static void main(String args[]){
	Display d=Display.getDisplay(500);

	d.clear(Color.magenta);
	d.drawLine(0,0,10,10);
	d.drawLine(10,10,0,10);
	d.drawLine(0,10,4,2);
	d.drawLine(4,2,10,10);
	d.fillCircle(100,100,50,Color.cyan);
	d.fillRect(200,200,100,50,Color.white);
	d.fillRect(200,200,50 ,40 ,Color.red);
	d.fillRect(200,200,30 ,30 ,Color.white);

    }

}
