// Stand-in for the launcher's Mixin step.
package net.minecraftforge.fml.loading;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public class MixinAgent {
    private static final Map<String, List<ClassNode>> MIXINS = new HashMap<>();
    public static void premain(String arguments, Instrumentation instrumentation) throws IOException {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (URL manifest : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
            String configs = new Manifest(manifest.openStream()).getMainAttributes().getValue("MixinConfigs");
            for (String config : configs == null ? new String[0] : configs.split(",")) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream(config.trim()))).getAsJsonObject();
                for (String side : new String[] {"mixins", "client"}) {
                    for (JsonElement mixin : json.has(side) ? json.getAsJsonArray(side) : new JsonArray()) {
                        ClassNode node = new ClassNode();
                        String name = json.get("package").getAsString() + "." + mixin.getAsString();
                        new ClassReader(loader.getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, ClassReader.SKIP_CODE);
                        for (Object target : (List<?>) value(node.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;")) {
                            MIXINS.computeIfAbsent(((Type) target).getInternalName(), key -> new ArrayList<>()).add(node);
                        }
                    }
                }
            }
        }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return MIXINS.containsKey(name) ? apply(bytes, MIXINS.get(name)) : null;
            }
        });
    }
    private static byte[] apply(byte[] bytes, List<ClassNode> mixins) {
        ClassNode target = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        for (ClassNode mixin : mixins) {
            target.interfaces.add(mixin.name);
            for (MethodNode method : mixin.methods) {
                String invoked = (String) value(method.visibleAnnotations, "Lorg/spongepowered/asm/mixin/gen/Invoker;");
                if (invoked == null) continue;
                MethodNode bridge = new MethodNode(Opcodes.ACC_PUBLIC, method.name, method.desc, null, null);
                bridge.visitVarInsn(Opcodes.ALOAD, 0);
                int slot = 1;
                for (Type argument : Type.getArgumentTypes(method.desc)) {
                    bridge.visitVarInsn(argument.getOpcode(Opcodes.ILOAD), slot);
                    slot += argument.getSize();
                }
                bridge.visitMethodInsn(Opcodes.INVOKEVIRTUAL, target.name, invoked, method.desc, false);
                bridge.visitInsn(Type.getReturnType(method.desc).getOpcode(Opcodes.IRETURN));
                target.methods.add(bridge);
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }
    private static Object value(List<AnnotationNode> annotations, String descriptor) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            if (annotation.desc.equals(descriptor)) return annotation.values.get(annotation.values.indexOf("value") + 1);
        }
        return null;
    }
}
