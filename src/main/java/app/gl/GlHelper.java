/*
 * OpenGL ES 2.0 helpers. One compiles shader source and returns its handle; the other uploads a
 * bitmap into a 2D texture, reusing a given texture id or creating a new one.
 */
package app.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

public final class GlHelper {
   public static int compileShader(String shaderCode, int type) {
      int[] status = new int[1];
      int shader = GLES20.glCreateShader(type);
      GLES20.glShaderSource(shader, shaderCode);
      GLES20.glCompileShader(shader);
      // 35713: GL_COMPILE_STATUS
      GLES20.glGetShaderiv(shader, 35713, status, 0);
      // On failure the info log goes to the debug log, the shader is deleted and 0 is returned, so
      // callers must treat 0 as failure.
      if (status[0] == 0) {
         String message = new StringBuilder("Compilation\n").append(GLES20.glGetShaderInfoLog(shader)).toString();
         Log.d("Load Shader Failed", message);
         GLES20.glDeleteShader(shader);
         return 0;
      } else {
         return shader;
      }
   }

   public static int loadTexture(Bitmap bitmap, int drawTextureId, boolean release) {
      int[] outputTexture = new int[1];
      // 3553: GL_TEXTURE_2D
      if (drawTextureId != -1) {
         GLES20.glBindTexture(3553, drawTextureId);
         GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
         outputTexture[0] = drawTextureId;
      } else {
         GLES20.glGenTextures(1, outputTexture, 0);
         GLES20.glBindTexture(3553, outputTexture[0]);
         GLES20.glTexParameterf(3553, 10240, 9729.0F);
         GLES20.glTexParameterf(3553, 10241, 9729.0F);
         GLES20.glTexParameterf(3553, 10242, 33071.0F);
         GLES20.glTexParameterf(3553, 10243, 33071.0F);
         GLUtils.texImage2D(3553, 0, bitmap, 0);
      }

      // With release true, the bitmap is recycled after upload and the caller must not use it
      // again.
      if (release) {
         bitmap.recycle();
      }

      return outputTexture[0];
   }
}
