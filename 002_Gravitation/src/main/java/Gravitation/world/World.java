package Gravitation.world;

import Gravitation.Textures;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class World {
	
	public static final Vector g_metersPerSquareSecond = new Vector().setVector(0, -9.8f, 0);
	/**
	 * FPS is declared after this line, but as a compile-time constant it is already 60 here,
	 * giving -9.8/3600 per frame squared.
	 */
	public static final Vector g_metersPerSquareFrame = new Vector().setVector(0, -9.8f / (World.FPS * World.FPS), 0);
	
	public static final int FPS = 60;
	public static final float dt = 1.0f / FPS;
	
	private List<Sphere> sphereList = new ArrayList<Sphere>();
	
	public void update() {

		// Сброс флагов столкновений
		for(int i = 0; i < sphereList.size(); i++){
			final Sphere sphere = sphereList.get(i);
			
			sphere.collisionChecked = false;
		}
		
		// Все сферы попарно проверяют столкновение,
		// при обнаружении будут вызваны процедуры столкновения
		// для каждой пары. Другие сферы найдут их столкновения в цикле.
		for(int i = 0; i < sphereList.size(); i++) {
			final Sphere sphere1 = sphereList.get(i);
			
			// Every ordered pair is visited, including a sphere with itself; collision returns
			// early for those, and the flags stop the reverse pair repeating the exchange.
			for(int j = 0; j < sphereList.size(); j++) {
				final Sphere sphere2 = sphereList.get(j);
				
				// Touching or overlapping counts as a hit.
				float distance = Vector.vectorPlusVector(sphere2.getPosition(),
						Vector.scalarByVector(-1.0f, sphere1.getPosition())).getModule();
				if(distance <= (sphere1.getRadius() + sphere2.getRadius())){
					collision(sphere1, sphere2);
				}
			}
		}
		
		// Wall reflection runs after sphere collisions and before movement, so a wall overrides
		// the direction just set by a collision.
		for(int i = 0; i < sphereList.size(); i++){
			Sphere sphere = sphereList.get(i);
			sphere.update(this);
		}
		
		for(int i = 0; i < sphereList.size(); i++){
			Sphere sphere = sphereList.get(i);
			sphere.move();
		}
	
	}
	
	public void checkSphereCollision(float a0, float b0, float c0, float radius) {
		
	}
	
	/**
	 * Only returns when both flags are set, so a sphere already handled this frame can still
	 * collide with a fresh one.
	 */
	public void collision(Sphere sphere1, Sphere sphere2) {
		
		if(sphere1.equals(sphere2)) { return; }
		if(sphere1.collisionChecked == true && sphere2.collisionChecked == true) { return; }
		
		Vector oldRadius1 = sphere1.getPosition();
		Vector oldRadius2 = sphere2.getPosition();
		
		// 2 - Сфера, в которую впечатан
		// 1 - Сфера, которая впечатывается
		
		// Нормаль
		// P(xn, yn, zn) = radius2 - radius1;
		Vector normal = Vector.vectorPlusVector(oldRadius2,
				Vector.scalarByVector(-1.0f, oldRadius1));
		
		// Скорость сферы 1, отзеркаленная по сфере 2
		// V1' = 2(P*V)/(P*P) * P - V
		// utility = -sign(V*P) * V
		Vector utility1 = Vector.scalarByVector(
						-Math.signum(sphere1.getV().scalarProduct(normal)), sphere1.getV());
		// Dividing by P squared makes the normal length irrelevant; coincident centres give P
		// squared zero and NaN velocities.
		Vector afterScatter1 = Vector.scalarByVector(2 * normal.scalarProduct(utility1) / normal.getSquare(), normal);
		afterScatter1 = Vector.vectorPlusVector(afterScatter1, Vector.scalarByVector(-1, utility1));
		
		// Скорость сферы 2, отзеркаленная по нормали
		// utility = sign(V2*P) * V2
		
		Vector utility2 = Vector.scalarByVector(
				Math.signum(sphere2.getV().scalarProduct(normal)), sphere2.getV());
		
		Vector afterScatter2 = Vector.scalarByVector(2 * normal.scalarProduct(utility2) / normal.getSquare(), normal);
		afterScatter2 = Vector.vectorPlusVector(afterScatter2, Vector.scalarByVector(-1, utility2));
		
		System.out.println("v01=" + sphere1.getV().getModule() + "  "
				+ "v02=" + sphere2.getV().getModule() + "  "
						+ "v1=" + afterScatter1.getModule() + "  "
								+ "v2=" + afterScatter2.getModule());
		
		sphere1.setV(afterScatter1);
		sphere2.setV(afterScatter2);
		
		// Сферы обмениваются модулями скоростей, сохраняя направления; a sphere whose reflected
		// speed is zero goes along the centre line, away from the other
		Vector a1 = Vector.scalarByVector(afterScatter2.getModule(),
				(afterScatter1.getSquare() == 0 ? Vector.scalarByVector(-1, normal) : afterScatter1).getNormalized());
		Vector a2 = Vector.scalarByVector(afterScatter1.getModule(),
				(afterScatter2.getSquare() == 0 ? normal : afterScatter2).getNormalized());
		
		sphere1.setV(a1);
		sphere2.setV(a2);
		
		sphere1.collisionChecked = true;
		sphere2.collisionChecked = true;
	}
	
	public void collision0(Sphere sphere1, Sphere sphere2) {
		
		if(sphere1.equals(sphere2)) { return; }
		if(sphere1.collisionChecked == true && sphere2.collisionChecked == true) { return; }
		
		Vector oldRadius1 = sphere1.getPosition();
		Vector oldRadius2 = sphere2.getPosition();
		
		// 2 - Сфера, в которую впечатан
		// 1 - Сфера, которая впечатывается

		// Нормаль
		// P = r2 - r1;
		Vector normal = Vector.vectorPlusVector(oldRadius2,
				Vector.scalarByVector(-1.0f, oldRadius1));
		
		// Скорость сферы 1, отзеркаленная по нормали
		// V1' = 2(P*V1) * P - V1
		Vector v1 = Vector.vectorPlusVector(Vector.scalarByVector(2 * normal.scalarProduct(sphere1.getV()), normal),
				Vector.scalarByVector(-1, sphere1.getV()));
		
		// Скорость сферы 2, отзеркаленная по нормали
		// V2' = 2(P*V2) * P - V2
		Vector v2 = Vector.vectorPlusVector(Vector.scalarByVector(2 * normal.scalarProduct(sphere2.getV()), normal),
				Vector.scalarByVector(-1, sphere2.getV()));
		
		System.out.println("v01=" + sphere1.getV().getModule() + "  "
				+ "v02=" + sphere2.getV().getModule() + "  "
						+ "v1=" + v1.getModule() + "  "
								+ "v2=" + v2.getModule());
		
		// Обновить скорость
		sphere1.setV(v1);
		sphere2.setV(v2);
		
		sphere1.collisionChecked = true;
		sphere2.collisionChecked = true;
	}
	
	public void draw() {

		for(int i = 0; i < sphereList.size(); i++){
			Sphere sphere = sphereList.get(i);
			
			GL11.glPushMatrix();
			
			GL11.glTranslatef(sphere.getPosition().getX(), 
					sphere.getPosition().getY(), 
					sphere.getPosition().getZ());
			
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, Textures.stone.getTextureID());
			sphere.draw();
			GL11.glPopMatrix();
		}
	}

	public void clear() {
		sphereList = new ArrayList<Sphere>();
	}

	public void addSphere(Sphere sphere) {
		sphereList.add(sphere);
	}
	
}
