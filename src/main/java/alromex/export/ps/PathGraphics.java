/*
 * Turns Graphics2D drawing calls into calls on five abstract device methods that subclasses
 * implement for a path-based output. Each primitive here first runs the current clip through the
 * current transform and passes it to deviceClip, then hands over a shape path or raw rectangle and
 * line coordinates together with the paint as a Color. Text becomes TextLayout glyph outlines that
 * are filled like any shape. A paint that is not a Color is rejected with
 * IllegalArgumentException.
 */
package alromex.export.ps;

import alromex.gui.view.GraphicsBase;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;

public abstract class PathGraphics extends GraphicsBase {

    protected PathGraphics()
        {
        }

    /**
     * Endpoints go to deviceDrawLine as given; only the clip path is run through the transform
     * here.
     */
    @Override public void drawLine (int x1, int y1, int x2, int y2) {
        Paint p= getPaint();
        try {
            AffineTransform at= getTransform();
            if (getClip()!=null)
              deviceClip(getClip().getPathIterator(at));
            deviceDrawLine(x1, y1, x2, y2, (Color)p);
          } catch (ClassCastException e) {
            throw new IllegalArgumentException("Expected a Color instance");
          }
      }

    @Override public void drawRect (int x, int y, int width, int height) {
        Paint p= getPaint();
        try {
            AffineTransform at= getTransform();
            if (getClip()!=null)
              deviceClip(getClip().getPathIterator(at));
            deviceFrameRect(x, y, width, height, (Color)p);
          } catch (ClassCastException e) {
            throw new IllegalArgumentException("Expected a Color instance");
          }
      }

    @Override public void fillRect (int x, int y, int width, int height) {
        Paint p= getPaint();
        try {
            AffineTransform at= getTransform();
            if (getClip()!=null)
              deviceClip(getClip().getPathIterator(at));
            deviceFillRect(x, y, width, height, (Color)p);
          } catch (ClassCastException e) {
            throw new IllegalArgumentException("Expected a Color instance");
          }
      }

    /**
     * Goes through fill(Shape, Color) with the background colour, so clip and transform apply
     * while the current paint is neither used nor checked.
     */
    @Override public void clearRect (int x, int y, int width, int height) {
        Shape r= new Rectangle2D.Float(x, y, width, height);
        fill(r, getBackground());
      }

    @Override public void drawString (String str, int x, int y) {
        drawString(str, (float)x, (float)y);
      }

    @Override public void drawString (String str, float x, float y) {
        // TextLayout rejects a zero-length string with IllegalArgumentException, so an empty
        // string draws nothing instead.
        if (str.length()==0)
            return;

        TextLayout layout= new TextLayout(str, getFont(), getFontRenderContext());
        // The outline is moved to the baseline origin (x, y) and then filled with the current
        // paint.
        Shape shape= layout.getOutline(AffineTransform.getTranslateInstance(x, y));
        fill(shape);
      }

    @Override public void drawString (AttributedCharacterIterator iterator, int x, int y) {
        drawString(iterator, (float)x, (float)y);
      }

    @Override public void drawString (AttributedCharacterIterator iterator, float x, float y) {
      if (iterator==null)
        throw new NullPointerException("attributedcharacteriterator is null");

      TextLayout layout= new TextLayout(iterator, getFontRenderContext());
      Shape shape= layout.getOutline(AffineTransform.getTranslateInstance(x, y));

      fill(shape);
    }

    @Override public void fill (Shape s) {
        Paint p= getPaint();
        try {
            fill(s, (Color)p);
          } catch (ClassCastException e) {
            throw new IllegalArgumentException("Expected a Color instance");
          }
      }

    public void fill (Shape s, Color c) {
        // Both the clip and the shape are iterated through the transform, so the device methods
        // receive device-space paths; with no clip set, deviceClip is not called.
        AffineTransform at= getTransform();
        if (getClip()!=null)
          deviceClip(getClip().getPathIterator(at));
        deviceFill(s.getPathIterator(at), c);
      }

    protected abstract void deviceFill (PathIterator path, Color c);
    protected abstract void deviceClip (PathIterator path);
    protected abstract void deviceFrameRect (int x, int y, int width, int height, Color c);
    protected abstract void deviceDrawLine (int x1, int y1, int x2, int y2, Color c);
    protected abstract void deviceFillRect (int x, int y, int width, int height, Color c);
  }
