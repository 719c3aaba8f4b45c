/*
 * Builds OpenGL 2D textures from a BufferedImage, a pixel grid, a flat pixel array, or a 256-texel
 * grey ramp. Each path asks GL for one texture name, binds it, sets nearest filtering and uploads
 * 8-bit RGB, dropping the alpha byte of each ARGB int. Every constructor but the empty one makes
 * GL calls, so a context must be current. getTextureID() returns the name for glBindTexture. Only
 * the BufferedImage constructor keeps the pixels that colorizeOLD() reads back.
 */
package Gravitation;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.util.glu.GLU.*;

public class TALTexture {
	
	/**
	 * Indexed [x][y]: the first index is the column and the second the row, as read by getRGB(x,
	 * y).
	 */
	private int[][] pixels;
    /**
     * Holds the one texture name from glGenTextures.
     */
    IntBuffer id;
	
    public TALTexture(BufferedImage image) {
    	pixels = new int[image.getWidth()][image.getHeight()];

    	for(int i = 0 ; i<image.getWidth() ; i++){
    		for(int j = 0 ; j<image.getHeight() ; j++){
    			pixels[i][j] = image.getRGB(i, j);
	        }    
    	}
    	
        id = BufferUtils.createIntBuffer(1);  //Get an id from GL
        glGenTextures(id);
        glBindTexture(GL_TEXTURE_2D,id.get(0));  //Bind the texture
        // A nearest min filter keeps the texture complete with only level 0. The default min
        // filter would need mipmaps.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER,GL_NEAREST);
  		ByteBuffer imageBB = ByteBuffer.allocateDirect(pixels.length*pixels[0].length*3);  //Create a ByteBuffer for the pixel data
        // y is the outer loop and x the inner, so GL gets one row of width texels at a time. The
        // masks take each channel to 0..255; 0xFF336699 gives 0x33, 0x66 and 0x99. Bytes above 127
        // turn negative in Java, but GL reads them as unsigned.
        for(int j = 0 ; j<pixels[0].length ; j++){
        	for(int i = 0 ; i<pixels.length ; i++){  
        		byte r = (byte)((pixels[i][j] &0xff0000)>>16);
        		byte g = (byte)((pixels[i][j] &0xff00)>>8);
        		byte b = (byte)(pixels[i][j] &0xff);
        		byte[] bytes = {r,g,b};
        		imageBB.put(bytes);
	        }    
        }  
        imageBB.position(0);
        
        // Width is pixels.length and height is pixels[0].length.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGB, pixels.length, pixels[0].length, 0, GL_RGB, GL_UNSIGNED_BYTE, imageBB);
    }  
    
    /**
     * Same upload as the BufferedImage path, from a grid indexed [x][y]. The grid is not kept, so
     * the pixels field stays null.
     */
    public TALTexture(int[][] pixels) {
        id = BufferUtils.createIntBuffer(1);  //Get an id from GL
        glGenTextures(id);
        glBindTexture(GL_TEXTURE_2D,id.get(0));  //Bind the texture
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER,GL_NEAREST);
  		ByteBuffer imageBB = ByteBuffer.allocateDirect(pixels.length*pixels[0].length*3);  //Create a ByteBuffer for the pixel data
        for(int j = 0 ; j<pixels[0].length ; j++){
        	for(int i = 0 ; i<pixels.length ; i++){  
        		byte r = (byte)((pixels[i][j] &0xff0000)>>16);
        		byte g = (byte)((pixels[i][j] &0xff00)>>8);
        		byte b = (byte)(pixels[i][j] &0xff);
        		byte[] bytes = {r,g,b};
        		imageBB.put(bytes);
	        }
        }  
        imageBB.position(0);
        
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGB, pixels.length, pixels[0].length, 0, GL_RGB, GL_UNSIGNED_BYTE, imageBB);
    }
    
    /**
     * The pixels go row by row, width to a row, so pixel.length/width sets the height.
     */
    public TALTexture(int[] pixel, int width) {
        id = BufferUtils.createIntBuffer(1);  //Get an id from GL
        glGenTextures(id);
        glBindTexture(GL_TEXTURE_2D,id.get(0));  //Bind the texture
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER,GL_NEAREST);
  		ByteBuffer imageBB = ByteBuffer.allocateDirect(pixel.length * 3);  //Create a ByteBuffer for the pixel data
  		imageBB.order(ByteOrder.nativeOrder());
  		for (int p : pixel) {
  			imageBB.put(new byte[]{(byte)((p &0xff0000)>>16), (byte)((p &0xff00)>>8), (byte)(p &0xff)});
  		}
        imageBB.flip();
        
        glPixelStorei(GL_UNPACK_ALIGNMENT, 1);  // rows of 3*width bytes, not padded
        // Integer division drops a partial last row: 10 pixels at width 4 give height 2, so 8
        // pixels are used.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGB, width, pixel.length/width, 0, GL_RGB, GL_UNSIGNED_BYTE, imageBB);
    }  
    
    /**
     * Leaves id null, so getTextureID() fails until id is set, as makeGradient() does.
     */
    public TALTexture()
	{
    	
	}
    
    public int getTextureID(){
    	return id.get(0);
    }
    

    
    public void colorize(int R, int G, int B)
    {
    }
    
    /**
     * Adds R, G and B to every stored pixel and clamps each to 0..255, so red 250 plus 10 becomes
     * 255. It then rebuilds the bound texture with mipmaps. Each call starts from the kept pixels,
     * so offsets do not add up across calls.
     */
    public void colorizeOLD(int R, int G, int B)
    {
    	glBindTexture(GL_TEXTURE_2D,id.get(0));
    	ByteBuffer imageBB = ByteBuffer.allocateDirect(pixels.length*pixels[0].length*3);
    	//Mapping colour channels
        for(int j = 0 ; j<pixels[0].length ; j++){
        	for(int i = 0 ; i<pixels.length ; i++){  
        		//Parsing and loading the corresponding colour channel
        		int rInt=((pixels[i][j] &0xff0000)>>16)+R;
        		if(rInt>255)rInt=255;
        		if(rInt<0)rInt=0;
        		int gInt=((pixels[i][j] &0xff00)>>8)+G;
        		if(gInt>255)gInt=255;
        		if(gInt<0)gInt=0;
        		int bInt=(pixels[i][j] &0xff)+B;
        		if(bInt>255)bInt=255;
        		if(bInt<0)bInt=0;
        		byte r = (byte)rInt;
        		byte g = (byte)gInt;
        		byte b = (byte)bInt;
        		byte[] bytes = {r,g,b};
        		imageBB.put(bytes);
	        }    
        }  
        imageBB.position(0);
        
        // Internal format 4 gives four components, and GLU builds the mipmap levels by scaling the
        // RGB data.
        gluBuild2DMipmaps(GL_TEXTURE_2D, 4, pixels.length, pixels[0].length, GL_RGB, GL_UNSIGNED_BYTE, imageBB);
    }
    
    /**
     * Makes a 256 by 1 texture whose texel i has grey level i, from black at 0 to white at 255.
     * The byte cast stores 200 as -56, which GL reads as 200.
     */
    public static TALTexture makeGradient()
    {
    	TALTexture talTexture = new TALTexture();
        
    	talTexture.id = BufferUtils.createIntBuffer(1);  //Get an id from GL
        glGenTextures(talTexture.id);
        glBindTexture(GL_TEXTURE_2D, talTexture.id.get(0));  //Bind the texture
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
		glTexParameteri(GL_TEXTURE_2D,GL_TEXTURE_MIN_FILTER,GL_NEAREST);
  		ByteBuffer imageBB = ByteBuffer.allocateDirect(256*3);  //Create a ByteBuffer for the pixel data

	    for(int i = 0 ; i<256 ; i++){  
	  		byte r = (byte)(i);
	  		byte g = (byte)(i);
	  		byte b = (byte)(i);
	  		byte[] bytes = {r,g,b};
	  		imageBB.put(bytes);
	    }    
	    imageBB.position(0);
	    System.out.println(imageBB);
	    glTexImage2D(GL_TEXTURE_2D, 0, GL_RGB, 256, 1, 0, GL_RGB, GL_UNSIGNED_BYTE, imageBB);
    	
    	return talTexture;
    }
}
